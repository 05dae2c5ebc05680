// Stand-in for InMobi's minified e0_2 (its ad code is not rebuilt here).
package com.inmobi.media;

public class e0_2 {
}
