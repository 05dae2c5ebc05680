// Stand-in for Google Mobile Ads' internal future zzcbw.
package com.google.android.gms.internal.ads;

public interface zzcbw {
	void zzd(Throwable error);
}
