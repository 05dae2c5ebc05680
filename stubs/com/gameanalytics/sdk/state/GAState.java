// Stand-in for GameAnalytics core's GAState.
package com.gameanalytics.sdk.state;

public class GAState {
    public static boolean manualSessionHandling;
    public static boolean enableEventSubmission = true;
    public static boolean autoDetectAppVersion;

    public static void setManualSessionHandling(boolean flag) {
        manualSessionHandling = flag;
    }

    public static void setEnableEventSubmission(boolean flag) {
        enableEventSubmission = flag;
    }

    public static void setAutoDetectAppVersion(boolean flag) {
        autoDetectAppVersion = flag;
    }
}
