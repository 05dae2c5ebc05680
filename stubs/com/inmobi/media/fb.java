// Stand-in for InMobi's minified fb (its ad code is not rebuilt here).
package com.inmobi.media;

import org.json.JSONObject;

public class fb {
	public static void a(fb fb, w6 w6, JSONObject json) {
	}

	public static void b(fb fb) {
	}

	public static void c(fb fb) {
	}
}
