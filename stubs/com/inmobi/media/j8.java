// Stand-in for InMobi's internal class j8.
package com.inmobi.media;

public class j8 {
    public static void a(Object o, j8 owner) {
    }
}
