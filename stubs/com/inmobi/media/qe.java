// Stand-in for InMobi's minified qe (its ad code is not rebuilt here).
package com.inmobi.media;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;

public class qe {
    public static void a(AdConfig.WebAssetCacheConfig config, qe qe, Context context) {
    }
}
