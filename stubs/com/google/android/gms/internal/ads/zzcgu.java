// Stand-in for Google Mobile Ads' internal gmsg dispatcher zzcgu.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public interface zzcgu {
	void c(Map params, List handlers, String name);
}
