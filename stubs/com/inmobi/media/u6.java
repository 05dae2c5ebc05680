// Stand-in for InMobi's minified u6 (its ad code is not rebuilt here).
package com.inmobi.media;

public class u6 {
}
