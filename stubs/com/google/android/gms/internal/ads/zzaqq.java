// Stand-in for Google Mobile Ads' bundled Volley Request (zzaqq).
package com.google.android.gms.internal.ads;

public class zzaqq {
	private final String cacheKey;

	public zzaqq(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public String zzj() {
		return cacheKey;
	}

	public void zzm(String marker) {
	}

	public void h(Object listener) {
	}
}
