package com.gameanalytics.sdk.imei;

public final class GAImei {
    // When false, Util.getImeiJson answers {} without reading the telephony ids.
    public static boolean enabled = true;
}
