// Stand-in for Google Mobile Ads' internal ad response zzffq.
package com.google.android.gms.internal.ads;

public class zzffq {
	public String zzb;
}
