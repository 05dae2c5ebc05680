// Stand-in for InMobi's minified w1_2 (its ad code is not rebuilt here).
package com.inmobi.media;

public class w1_2 {
}
