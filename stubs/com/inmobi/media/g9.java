// Stand-in for InMobi's minified g9 (its ad code is not rebuilt here).
package com.inmobi.media;

public class g9 {
	public static void a(h9 h9, boolean flag, g9 g9, j9 j9) {
	}
}
