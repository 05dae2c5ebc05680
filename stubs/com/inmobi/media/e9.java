// Stand-in for InMobi's minified e9 (its ad code is not rebuilt here).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class e9 {
	public static void A(e9 e9, AdMetaInfo info) {
	}

	public static void B(e9 e9, AdMetaInfo info) {
	}

	public static void C(e9 e9) {
	}

	public static void D(e9 e9) {
	}

	public static void y(e9 e9, boolean flag) {
	}

	public static void z(e9 e9) {
	}
}
