// Stand-in for GameAnalytics core's GALogger.
package com.gameanalytics.sdk.logging;

import android.util.Log;

public class GALogger {
    public static void d(String message) {
        Log.d("GameAnalytics", message);
    }
}
