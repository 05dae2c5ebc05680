// Stand-in for Google Mobile Ads' internal flag reader zzba.
package com.google.android.gms.ads.internal.client;

public final class zzba {
	public static zzba zzc() {
		return new zzba();
	}

	// A flag's value is its default here: nothing overrides it.
	public Object zza(Object flag) {
		return flag;
	}
}
