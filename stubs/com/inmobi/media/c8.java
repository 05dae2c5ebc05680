// Stand-in for InMobi's minified c8 (its ad code is not rebuilt here).
package com.inmobi.media;

public class c8 {
}
