// Stand-in for InMobi's minified r0_2 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

public class r0_2 {
	public static void a(g8.a_2 listener, View view, ValueAnimator animator) {
	}

	public static void b(g8.a_2 listener, View view, ValueAnimator animator) {
	}
}
