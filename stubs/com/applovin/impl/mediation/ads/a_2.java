// Stand-in for AppLovin's minified impl.mediation.ads.a_2 (its ad code is not rebuilt here).
package com.applovin.impl.mediation.ads;

public class a_2 {
	public static class a_3 {
	}
}
