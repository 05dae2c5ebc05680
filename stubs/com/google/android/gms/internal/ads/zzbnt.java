// Stand-in for Google Mobile Ads' internal event sender zzbnt.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbnt {
	void zzd(String name, Map params);
}
