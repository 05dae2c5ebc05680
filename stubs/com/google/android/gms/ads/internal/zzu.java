// Stand-in for Google Mobile Ads' internal service registry zzu.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class zzu {
	public static zzu zzp() {
		return new zzu();
	}

	public static zzu zzB() {
		return new zzu();
	}

	public static zzu zzo() {
		return new zzu();
	}

	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	public boolean zzz(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info == null || !info.isConnected();
	}

	public void zzw(Throwable error, String where) {
		Log.w("Ads", where, error);
	}
}
