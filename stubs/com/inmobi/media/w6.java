// Stand-in for InMobi's minified w6 (its ad code is not rebuilt here).
package com.inmobi.media;

public class w6 {
}
