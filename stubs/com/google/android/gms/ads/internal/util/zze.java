// Stand-in for Google Mobile Ads' internal debug logger zze.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
	public static void zza(String msg) {
		Log.v("Ads", msg);
	}
}
