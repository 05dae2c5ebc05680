// Stand-in for Google Mobile Ads' internal JS reply registry zzbkx.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class zzbkx {
	public static final zzbkx zzo = new zzbkx();
	public final Map<String, t2_2> pending = new HashMap<>();

	public synchronized void zzc(String id, t2_2 handler) {
		pending.put(id, handler);
	}
}
