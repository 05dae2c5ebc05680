// Stand-in for InMobi's internal class h2.
package com.inmobi.media;

public class h2 {
    public static void a() {
    }

    public static void a(f2_2 f, e5_2 e) {
    }
}
