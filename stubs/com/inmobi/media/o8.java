// Stand-in for InMobi's minified o8 (its ad code is not rebuilt here).
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class o8 {
	public static void a(WeakReference reference) {
	}

	public static void b(WeakReference reference) {
	}
}
