// Stand-in for Google Mobile Ads' internal pinger zzfmt.
package com.google.android.gms.internal.ads;

public interface zzfmt {
	void zzc(String url, String userAgent);
}
