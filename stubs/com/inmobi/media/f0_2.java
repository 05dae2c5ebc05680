// Stand-in for InMobi's minified f0_2 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

public class f0_2 {
	public static void a(f0_2 f0, Activity activity, long timeMillis, boolean flag, e0_2 listener) {
	}

	public static void a(f0_2 f0, View view, long timeMillis, boolean flag, e0_2 listener) {
	}
}
