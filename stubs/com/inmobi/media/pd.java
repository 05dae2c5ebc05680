// Stand-in for InMobi's minified pd (its ad code is not rebuilt here).
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public class pd {
    public static void b(InMobiUnifiedIdInterface listener, JSONObject json, Error error) {
    }
}
