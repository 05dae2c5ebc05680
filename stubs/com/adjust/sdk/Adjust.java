// Stand-in for the Adjust SDK's Adjust: logs each tracked event; nothing is sent.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    public static void trackEvent(AdjustEvent event) {
        String text = "Event tracked: " + event.eventToken;
        if (event.revenue != null) text += " revenue: " + event.revenue + " " + event.currency;
        if (event.orderId != null) text += " orderId: " + event.orderId;
        Log.i("Adjust", text);
    }
}
