// Stand-in for Google Mobile Ads' internal show exception zzdit.
package com.google.android.gms.internal.ads;

public class zzdit extends Exception {
	public zzdit(Throwable cause) {
		super(cause);
	}

	public zzdit(String msg) {
		super(msg);
	}
}
