// Stand-in for InMobi's minified g8 (its ad code is not rebuilt here).
package com.inmobi.media;

public class g8 {
	public static class a_2 {
	}
}
