// Stand-in for Google Mobile Ads' internal component zzfdt.
package com.google.android.gms.internal.ads;

public interface zzfdt {
	zzeoi zza();
}
