// Stand-in for Google Mobile Ads' internal attribution event zzeff.
package com.google.android.gms.internal.ads;

public final class zzeff {
	public zzeff(long time, String adId, String url, int type) {
	}
}
