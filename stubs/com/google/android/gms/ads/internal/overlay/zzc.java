// Stand-in for Google Mobile Ads' internal overlay info zzc.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.IBinder;

public final class zzc {
	public zzc(String i, String url, String m, String p, String c, String f, String e, zzy listener, IBinder binder, boolean flag) {
	}

	public zzc(String i, String url, String m, String p, String c, String f, String e, zzy listener) {
		this(i, url, m, p, c, f, e, listener, null, false);
	}

	public zzc(Intent intent, zzy listener) {
	}
}
