// Stand-in for Google Mobile Ads' bundled Volley ResponseDelivery (zzaqh).
package com.google.android.gms.internal.ads;

public interface zzaqh {
	void zzb(zzaqq request, zzaqw response, Runnable runnable);
}
