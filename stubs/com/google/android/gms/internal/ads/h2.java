// Stand-in for Google Mobile Ads' internal async-intent listener h2.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zza;
import java.util.Map;

public final class h2 implements com.google.android.gms.ads.internal.overlay.zzy {
	public final boolean scEnabled;
	public final zza target;
	public final Map results;
	public final Map params;

	public h2(boolean scEnabled, zza target, Map results, Map params) {
		this.scEnabled = scEnabled;
		this.target = target;
		this.results = results;
		this.params = params;
	}
}
