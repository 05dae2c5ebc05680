// Stand-in for InMobi's minified tc (its ad code is not rebuilt here).
package com.inmobi.media;

public class tc {
}
