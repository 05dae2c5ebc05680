// Stand-in for GameAnalytics core's GADevice.
package com.gameanalytics.sdk.device;

public class GADevice {
    public static boolean isHacked;

    public static void setIsHacked(boolean hacked) {
        isHacked = hacked;
    }
}
