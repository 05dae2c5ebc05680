// Stand-in for InMobi's internal class a1.
package com.inmobi.media;

public class a1_2 {
    public static void b(g_2 g, String s) {
    }

    public static void c(String value) {
    }
}
