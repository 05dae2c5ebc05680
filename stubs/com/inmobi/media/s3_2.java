// Stand-in for InMobi's minified s3_2 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class s3_2 {
	public static boolean a(s3_2 s3, View view, MotionEvent event) {
		return false;
	}

	public static boolean b(s3_2 s3, View view, MotionEvent event) {
		return false;
	}

	public static boolean c(s3_2 s3, View view, MotionEvent event) {
		return false;
	}

	public static boolean d(s3_2 s3, View view, MotionEvent event) {
		return false;
	}
}
