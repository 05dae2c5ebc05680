// Stand-in for Google Mobile Ads' shaded Dagger Preconditions zzhjd.
package com.google.android.gms.internal.ads;

public final class zzhjd {
	public static <T> void zzc(T requirement, Class<T> cls) {
		if (requirement == null) {
			throw new IllegalStateException(cls.getCanonicalName() + " must be set");
		}
	}
}
