// Stand-in for AppLovin MAX's MaxAdPlacer (with its minified static).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
	public static void a(MaxAdPlacer placer, int i) {
	}
}
