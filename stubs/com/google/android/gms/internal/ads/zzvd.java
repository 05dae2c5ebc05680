// Stand-in for Google Mobile Ads' bundled ExoPlayer MediaLoadData (zzvd).
package com.google.android.gms.internal.ads;

public class zzvd {
	public final int zza;
	public final zzam zzb;
	public final long zzc;
	public final long zzd;

	public zzvd(int dataType, int trackType, zzam format, int reason, Object data, long start, long end) {
		this.zza = trackType;
		this.zzb = format;
		this.zzc = start;
		this.zzd = end;
	}
}
