// Stand-in for Google Mobile Ads' shaded Guava FutureCallback (zzgea).
package com.google.android.gms.internal.ads;

public interface zzgea {
	void zzb(Object result);

	void zza(Throwable error);
}
