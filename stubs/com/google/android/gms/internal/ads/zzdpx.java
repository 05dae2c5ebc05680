// Stand-in for Google Mobile Ads' internal ad owner zzdpx.
package com.google.android.gms.internal.ads;

public class zzdpx {
	public zzefd i;
	public Object j;
	public Object d;
}
