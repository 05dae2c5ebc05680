// Stand-in for Google Mobile Ads' internal ping sender zzcpk.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import com.google.android.gms.ads.internal.client.zzay;

public interface zzcpk {
	static boolean zzj(String url) {
		return url != null && "https".equals(Uri.parse(url).getScheme());
	}

	void zzi(String url, zzfmt pinger, zzay registry);
}
