// Stand-in for InMobi's minified t6 (its ad code is not rebuilt here).
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class t6 {
	public static void a(ConnectionResult result) {
	}
}
