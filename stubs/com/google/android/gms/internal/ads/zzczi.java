// Stand-in for Google Mobile Ads' internal show callback zzczi.
package com.google.android.gms.internal.ads;

public interface zzczi {
	void zza();
}
