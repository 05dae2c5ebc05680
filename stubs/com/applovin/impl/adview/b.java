// Stand-in for AppLovin's minified impl.adview.b (its ad code is not rebuilt here).
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class b {
	public static boolean c(View view, MotionEvent event) {
		return false;
	}
}
