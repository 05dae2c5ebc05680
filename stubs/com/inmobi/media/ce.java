// Stand-in for InMobi's minified ce (its ad code is not rebuilt here).
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class ce {
	public static void b(e_2 e, AdConfig config, de request, e5_2 extras) {
	}
}
