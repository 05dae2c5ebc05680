// Stand-in for InMobi's minified hd (its ad code is not rebuilt here).
package com.inmobi.media;

import java.util.HashMap;

public class hd {
	public static void a(HashMap map) {
	}

	public static void b(HashMap map) {
	}
}
