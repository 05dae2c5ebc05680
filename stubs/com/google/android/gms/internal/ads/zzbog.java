// Stand-in for Google Mobile Ads' internal JS engine zzbog.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzbog {
	void zzl(String function, JSONObject args);
}
