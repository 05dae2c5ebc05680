// Stand-in for InMobi's minified gd (its ad code is not rebuilt here).
package com.inmobi.media;

public class gd {
	public static void a(gd gd, byte value) {
	}
}
