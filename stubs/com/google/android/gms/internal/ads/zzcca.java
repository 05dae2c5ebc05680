// Stand-in for Google Mobile Ads' internal callback zzcca.
package com.google.android.gms.internal.ads;

public interface zzcca {
	void zza(Object obj);
}
