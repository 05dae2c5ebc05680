// Stand-in for Google Mobile Ads' internal async-intent listener h2.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zza;
import java.util.Map;

public final class h2 implements com.google.android.gms.ads.internal.overlay.zzy {
	public h2(boolean scEnabled, zza target, Map results, Map params) {
	}
}
