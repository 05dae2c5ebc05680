// Stand-in for Google Mobile Ads' internal custom-tab listener g2_2.
package com.google.android.gms.internal.ads;

public final class g2_2 implements com.google.android.gms.ads.internal.overlay.zzy {
	public g2_2(zzblk handler) {
	}
}
