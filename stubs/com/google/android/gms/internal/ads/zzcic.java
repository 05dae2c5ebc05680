// Stand-in for Google Mobile Ads' internal WebView client zzcic.
package com.google.android.gms.internal.ads;

public interface zzcic {
	void zzI(zzcpk sender, zzefd attribution, Object extra);

	void zzK(zzcpk sender, zzefd attribution, Object extra);
}
