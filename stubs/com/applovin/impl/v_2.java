// Stand-in for AppLovin's minified impl.v_2 (its ad code is not rebuilt here).
package com.applovin.impl;

public class v_2 {
	public static void a(v_2 v, b listener, String key, String value) {
	}

	public static class b {
	}
}
