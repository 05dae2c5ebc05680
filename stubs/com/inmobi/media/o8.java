// Stand-in for InMobi's minified o8 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class o8 {
	public static void a(o8 o8, c8 c8, View view) {
	}

	public static void a(o8 o8, w8 w8, ViewGroup viewGroup) {
	}

	public static void a(WeakReference reference) {
	}

	public static void b(WeakReference reference) {
	}
}
