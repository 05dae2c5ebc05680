// Stand-in for Google Mobile Ads' bundled Volley Cache.Entry (zzapz).
package com.google.android.gms.internal.ads;

public class zzapz {
	public long zze;
}
