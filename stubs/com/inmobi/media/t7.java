// Stand-in for InMobi's minified t7 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class t7 {
	public static boolean a(View view, MotionEvent event) {
		return false;
	}

	public static class c {
		public static void a(c c, t7 t7, boolean flag) {
		}
	}
}
