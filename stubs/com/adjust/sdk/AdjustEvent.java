// Stand-in for the Adjust SDK's AdjustEvent (v4 API).
package com.adjust.sdk;

public class AdjustEvent {
    String eventToken;
    Double revenue;
    String currency;
    String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /**
     * Keeps any amount and currency, where the SDK rejects a negative revenue or missing currency.
     */
    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
