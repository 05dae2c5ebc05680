// Stand-in for Google Mobile Ads' bundled Volley VolleyLog (zzarc).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzarc {
	public static boolean zzb = Log.isLoggable("Volley", Log.VERBOSE);

	public static void zza(String format, Object... args) {
		Log.v("Volley", String.format(format, args));
	}

	public static void zzb(String format, Object... args) {
		Log.e("Volley", String.format(format, args));
	}

	public static void zzd(String format, Object... args) {
		Log.d("Volley", String.format(format, args));
	}
}
