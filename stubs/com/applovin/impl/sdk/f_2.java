// Stand-in for AppLovin's minified impl.sdk.f_2 (its ad code is not rebuilt here).
package com.applovin.impl.sdk;

public class f_2 {
	public static class a_2 {
	}

	public static void b(a_2 a, int i) {
	}
}
