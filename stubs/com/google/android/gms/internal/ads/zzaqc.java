// Stand-in for Google Mobile Ads' bundled Volley CacheDispatcher (zzaqc).
package com.google.android.gms.internal.ads;

public class zzaqc {
	public void zzb() {
	}
}
