// Stand-in for AppLovin's minified impl.p1 (its ad code is not rebuilt here).
package com.applovin.impl;

public class p1 {
	public static class a_2 {
		public static void f(a_2 a, boolean flag) {
		}
	}
}
