// Stand-in for Google Mobile Ads' internal JS reply handler t2_2.
package com.google.android.gms.internal.ads;

public final class t2_2 {
	public t2_2(zzbpu call, zzbow reference, zzcbw future) {
	}
}
