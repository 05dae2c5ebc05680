// Stand-in for InMobi's internal class v7.
package com.inmobi.media;

public class v7 {
    public static void a(z1_2 z, v7 owner) {
    }
}
