// Stand-in for InMobi's minified f2_2 (its ad code is not rebuilt here).
package com.inmobi.media;

public class f2_2 {
}
