// Stand-in for AppLovin's minified impl.b5_2 (its ad code is not rebuilt here).
package com.applovin.impl;

import android.app.Activity;
import com.applovin.impl.adview.a_2;

public class b5_2 {
	public static void a(b5_2 b5, a_2 adView, Activity activity, String tag) {
	}
}
