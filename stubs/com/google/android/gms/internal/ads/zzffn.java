// Stand-in for Google Mobile Ads' internal ad config zzffn.
package com.google.android.gms.internal.ads;

public class zzffn {
	public boolean zzaj;
	public boolean zzT;
	public int zzZ;
}
