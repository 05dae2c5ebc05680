// Stand-in for InMobi's minified b7 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.content.Context;

public class b7 {
	public static void a(b7 b7, Context context, String str, u6 callback) {
	}

	public static void a(b7 owner, android.content.Context context) {
	}
}
