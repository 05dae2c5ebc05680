// Stand-in for Google Mobile Ads' internal attribution event zzeff.
package com.google.android.gms.internal.ads;

public final class zzeff {
	public final long time;
	public final String adId;
	public final String url;
	public final int type;

	public zzeff(long time, String adId, String url, int type) {
		this.time = time;
		this.adId = adId;
		this.url = url;
		this.type = type;
	}
}
