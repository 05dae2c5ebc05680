// Stand-in for Google Mobile Ads' internal JS reply registry zzbkx (no JS replies come here).
package com.google.android.gms.internal.ads;

public final class zzbkx {
	public static final zzbkx zzo = new zzbkx();

	public void zzc(String id, t2_2 handler) {
	}
}
