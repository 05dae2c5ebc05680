// Stand-in for InMobi's minified n6 (its ad code is not rebuilt here).
package com.inmobi.media;

public class n6 {
	public static void a(n6 n6) {
	}

	public static void b(n6 n6) {
	}

	public static void c(n6 n6) {
	}

	public static void a(n6 owner, b2_2 b) {
	}
}
