// Stand-in for InMobi's minified c0_2 (its ad code is not rebuilt here).
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class c0_2 {
	public static void a(Function0 function) {
	}

	public static void c(Function0 function) {
	}
}
