// Stand-in for Google Mobile Ads' bundled ExoPlayer CompositeMediaSource (zzup).
package com.google.android.gms.internal.ads;

public interface zzup {
	zzvq zze(zzvh periodId);

	zzsg zzc(zzvh periodId);

	long zzx(Object id, long time, zzvh periodId);

	zzvh zzy(Object id, zzvh periodId);

	int zzw(Object id, int windowIndex);

	zzvq zzf(int windowIndex, zzvh periodId);

	zzsg zzd(int windowIndex, zzvh periodId);
}
