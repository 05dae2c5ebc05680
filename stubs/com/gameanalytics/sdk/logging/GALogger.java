// Stand-in for GameAnalytics core's GALogger.
package com.gameanalytics.sdk.logging;

import android.util.Log;

public class GALogger {
    private static boolean infoLog;
    private static boolean advancedInfoLog;

    public static void setInfoLog(boolean enabled) {
        infoLog = enabled;
    }

    public static void setAdvancedInfoLog(boolean enabled) {
        advancedInfoLog = enabled;
    }

    public static void i(String message) {
        if (infoLog || advancedInfoLog) {
            Log.i("GameAnalytics", message);
        }
    }

    public static void d(String message) {
        Log.d("GameAnalytics", message);
    }
}
