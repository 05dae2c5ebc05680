// Stand-in for Google Mobile Ads' MobileAds (no ads are requested here).
package com.google.android.gms.ads;

public class MobileAds {
    /**
     * Applies nothing, unlike the real MobileAds, which sets the configuration for every later ad
     * request.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
