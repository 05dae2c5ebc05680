// Stand-in for Google Mobile Ads' internal client registry zzay.
package com.google.android.gms.ads.internal.client;

public final class zzay {
	public static zzay zze() {
		return new zzay();
	}
}
