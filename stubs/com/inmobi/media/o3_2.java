// Stand-in for the InMobi SDK's internal class o3 (minified name).
package com.inmobi.media;

public class o3_2 {
    public static void E() {
    }

    public static void G() {
    }

    public static void I() {
    }

    public static void K() {
    }
}
