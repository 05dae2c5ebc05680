// Stand-in for GameAnalytics core's GAPlatform: no network is reached, so the connection type is offline.
package com.gameanalytics.sdk;

public class GAPlatform {
    public static String b() {
        return "offline";
    }
}
