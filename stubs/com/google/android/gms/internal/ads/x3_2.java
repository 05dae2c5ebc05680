// Stand-in for Google Mobile Ads' internal component x3_2.
package com.google.android.gms.internal.ads;

public final class x3_2 implements zzdji {
	public x3_2(C3_2 a, zzcrj b, zzdjd c, zzcvf d, zzfho e, zzcxd f, zzduv g, zzdeh h, zzcya i, zzeko j, zzfdi k, zzfcl l) {
	}
}
