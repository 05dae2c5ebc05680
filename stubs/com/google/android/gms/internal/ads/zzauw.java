// Stand-in for Google Mobile Ads' internal signal message zzauw.
package com.google.android.gms.internal.ads;

public final class zzauw {
	private final byte[] payload;

	zzauw(byte[] payload) {
		this.payload = payload;
	}

	public static zzauv zza() {
		return new zzauv();
	}

	public byte[] zzaV() {
		return payload.clone();
	}
}
