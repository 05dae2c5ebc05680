// Stand-in for AppLovin's minified impl.og (its ad code is not rebuilt here).
package com.applovin.impl;

public class og {
	public static void k(og og, boolean flag) {
	}
}
