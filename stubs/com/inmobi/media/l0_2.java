// Stand-in for InMobi's minified l0_2 (its ad code is not rebuilt here).
package com.inmobi.media;

public class l0_2 {
	public static class c {
		public static void a(l0_2 l0, byte value) {
		}
	}
}
