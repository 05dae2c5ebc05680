// Stand-in for AppLovin's minified impl.sdk.o_2 (its ad code is not rebuilt here).
package com.applovin.impl.sdk;

import java.util.Map;

public class o_2 {
	public static void a(o_2 o, b listener, Object value, Map params) {
	}

	public static class b {
	}
}
