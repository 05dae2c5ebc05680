// Stand-in for Google Mobile Ads' internal component zzffh.
package com.google.android.gms.internal.ads;

public interface zzffh {
	zzffe zza();

	zzffk zzb();
}
