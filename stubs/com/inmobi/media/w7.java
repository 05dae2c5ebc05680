// Stand-in for InMobi's minified w7 (its ad code is not rebuilt here).
package com.inmobi.media;

public class w7 {
	public static void a(w7 w7) {
	}

	public static void b(w7 w7) {
	}

	public static void d(w7 w7) {
	}

	public static void e(w7 w7) {
	}
}
