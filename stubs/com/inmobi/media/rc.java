// Stand-in for InMobi's minified rc (its ad code is not rebuilt here).
package com.inmobi.media;

import java.util.Map;

public class rc {
    public static void b(String url, Map map, tc tc) {
    }
}
