// Stand-in for Google Mobile Ads' internal builder zzcxw.
package com.google.android.gms.internal.ads;

public interface zzcxw {
	zzcxw zza(zzfcl liteExecutor);

	zzcxw zzb(zzfdi firebaseOptions);
}
