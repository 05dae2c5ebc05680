// Stand-in for AppLovin's minified impl.bc (its ad code is not rebuilt here).
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinAd;

public class bc {
	public static void D(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view, AppLovinAdViewDisplayErrorCode code) {
	}

	public static void S(boolean flag, MaxAdExpirationListener listener, MaxAd expired, MaxAd reloaded) {
	}

	public static void J(boolean flag, MaxAdListener listener, MaxAd ad, MaxReward reward) {
	}

	public static void O(boolean flag, MaxNativeAdListener listener, MaxNativeAdView view, MaxAd ad) {
	}

	public static void E(boolean flag, MaxAdListener listener, MaxAd ad, MaxError error) {
	}

	public static void u(boolean flag, MaxAdListener listener, String adUnitId, MaxError error) {
	}

	public static void o(boolean flag, MaxNativeAdListener listener, String adUnitId, MaxError error) {
	}

	public static void Q(boolean flag, MaxAdRequestListener listener, String adUnitId) {
	}

	public static void k(boolean flag, MaxAdRevenueListener listener, MaxAd ad) {
	}
}
