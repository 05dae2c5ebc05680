// Stand-in for Google Mobile Ads' bundled Volley Response (zzaqw).
package com.google.android.gms.internal.ads;

public class zzaqw {
	public zzapz zzb;
}
