// Stand-in for Google Mobile Ads' internal signal exception zzfrq.
package com.google.android.gms.internal.ads;

public class zzfrq extends Exception {
	public zzfrq(int code, Throwable cause) {
		super(cause);
	}
}
