// Stand-in for InMobi's minified fb (its ad code is not rebuilt here).
package com.inmobi.media;

public class fb {
	public static void b(fb fb) {
	}

	public static void c(fb fb) {
	}
}
