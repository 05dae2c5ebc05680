// Stand-in for InMobi's minified sd (its ad code is not rebuilt here).
package com.inmobi.media;

public class sd {
    public static class a_2 {
        public static void b(boolean flag) {
        }
    }
}
