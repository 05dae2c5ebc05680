// Stand-in for Google Mobile Ads' internal module zzeko.
package com.google.android.gms.internal.ads;

public final class zzeko {
	public static zzeko zza() {
		return new zzeko();
	}
}
