// Stand-in for Google Mobile Ads' internal JS call zzbpu.
package com.google.android.gms.internal.ads;

public class zzbpu {
	public zzbpr b;
	public String d;
}
