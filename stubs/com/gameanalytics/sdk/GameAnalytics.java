// Stand-in for the GameAnalytics SDK's GameAnalytics: logs each event; nothing is sent.
package com.gameanalytics.sdk;

import android.util.Log;

import java.util.Map;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void addProgressionEvent(GAProgressionStatus status, String progression01, Map<String, Object> fields) {
        Log.i(TAG, "Add PROGRESSION event: " + status + ":" + progression01 + " fields: " + fields);
    }

    public static void addBusinessEvent(String currency, int amount, String itemType, String itemId, String cartType) {
        Log.i(TAG, "Add BUSINESS event: " + currency + " " + amount + " " + itemType + ":" + itemId + " cart: " + cartType);
    }

    // The SDK is never initialized here, so only the checks that don't need it pass.
    public static boolean b(String message, boolean needsInitialized, boolean warn) {
        return !needsInitialized;
    }
}
