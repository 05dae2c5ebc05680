// Stand-in for Google Mobile Ads' internal logger zzm.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {
	public static void zzh(String msg, Throwable t) {
		Log.e("Ads", msg, t);
	}

	public static void zzj(String msg) {
		Log.w("Ads", msg);
	}
}
