// Stand-in for Google Mobile Ads' internal open-gmsg handler zzblk.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzy;
import java.util.Map;

public class zzblk {
	public Object e;
	public zzy g;

	public void e(boolean flag) {
	}

	public void g(int code) {
	}

	public boolean f(zza target, Context context, String url, String adId) {
		return false;
	}

	public void d(zza target, Map params, boolean canIntercept, String adId, boolean scEnabled) {
	}

	public static boolean zzf(Map params) {
		return "1".equals(params.get("custom_close"));
	}

	public static int zzb(Map params) {
		return -1;
	}

	public static Uri a(Context context, Object signals, Uri uri, Object view, Object activity, Object config) {
		return uri;
	}

	public static Uri b(Uri uri) {
		return uri;
	}
}
