// Stand-in for AppLovin's minified impl.w4_2 (its ad code is not rebuilt here).
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class w4_2 {
	public static void b(w4_2 w4, View view, FrameLayout layout, ViewTreeObserver observer, A3_2 a3) {
	}
}
