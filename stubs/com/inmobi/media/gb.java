// Stand-in for the InMobi SDK's internal class gb (minified name).
package com.inmobi.media;

public class gb {
    public static void a() {
    }

    public static void e() {
    }
}
