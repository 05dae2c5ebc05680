// Stand-in for GameAnalytics core's GameAnalytics.
package com.gameanalytics.sdk;

public class GameAnalytics {
    // The SDK is never initialized here, so only the checks that don't need it pass.
    public static boolean b(String message, boolean needsInitialized, boolean warn) {
        return !needsInitialized;
    }
}
