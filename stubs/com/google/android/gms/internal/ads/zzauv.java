// Stand-in for Google Mobile Ads' internal signal message builder zzauv.
package com.google.android.gms.internal.ads;

public final class zzauv {
	zzgyj payload;

	public void zzb(zzauk type) {
	}

	public void zza(zzgyj payload) {
		this.payload = payload;
	}

	public Object zzbr() {
		return new zzauw(payload.bytes);
	}
}
