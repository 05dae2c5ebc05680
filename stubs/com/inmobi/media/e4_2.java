// Stand-in for InMobi's minified e4_2 (its ad code is not rebuilt here).
package com.inmobi.media;

public class e4_2 {
	public static void a(e4_2 e4, Object extra, boolean flag) {
	}
}
