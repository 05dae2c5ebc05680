// Stand-in for InMobi's minified m1_2 (its ad code is not rebuilt here).
package com.inmobi.media;

public class m1_2 {
	public static void c(m1_2 m1) {
	}

	public static void d(m1_2 m1) {
	}

	public static void e(m1_2 m1) {
	}

	public static void f(m1_2 m1) {
	}

	public static void g(m1_2 m1) {
	}
}
