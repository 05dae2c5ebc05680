// Stand-in for InMobi's minified e5_2 (its ad code is not rebuilt here).
package com.inmobi.media;

public class e5_2 {
}
