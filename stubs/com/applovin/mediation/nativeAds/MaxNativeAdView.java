// Stand-in for AppLovin MAX's MaxNativeAdView.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
