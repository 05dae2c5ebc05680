// Stand-in for InMobi's minified de (its ad code is not rebuilt here).
package com.inmobi.media;

public class de {
}
