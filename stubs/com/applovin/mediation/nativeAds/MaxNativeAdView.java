// Stand-in for AppLovin MAX's MaxNativeAdView with its minified click handler b (no native ads here).
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
