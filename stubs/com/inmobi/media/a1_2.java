// Stand-in for the InMobi SDK's internal class a1 (minified name).
package com.inmobi.media;

public class a1_2 {
    public static void c(String value) {
    }

    public static void b(g_2 g, String s) {
    }
}
