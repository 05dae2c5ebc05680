// Stand-in for InMobi's minified d6_2 (its ad code is not rebuilt here).
package com.inmobi.media;

public class d6_2 {
	public static void b(d6_2 d6) {
	}

	public static void c(d6_2 d6) {
	}

	public static void d(d6_2 d6) {
	}

	public static void e(d6_2 d6) {
	}
}
