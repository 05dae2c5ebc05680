// Stand-in for InMobi's minified h9 (its ad code is not rebuilt here).
package com.inmobi.media;

public class h9 {
}
