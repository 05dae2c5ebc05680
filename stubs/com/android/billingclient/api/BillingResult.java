// Stand-in for Play Billing's BillingResult.
package com.android.billingclient.api;

public class BillingResult {
    private int responseCode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        /**
         * The message is dropped; Play Billing keeps it for getDebugMessage.
         */
        public Builder setDebugMessage(String debugMessage) {
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
