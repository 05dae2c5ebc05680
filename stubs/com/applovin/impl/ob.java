// Stand-in for AppLovin's minified impl.ob (its ad code is not rebuilt here).
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class ob {
	public static void d(ob ob, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup parent) {
	}
}
