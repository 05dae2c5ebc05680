// Stand-in for InMobi's internal class kd.
package com.inmobi.media;

public class kd {
    public static void a(kd owner, Object o) {
    }
}
