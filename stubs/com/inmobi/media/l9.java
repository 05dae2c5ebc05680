// Stand-in for InMobi's internal class l9.
package com.inmobi.media;

public class l9 {
    public static void a(b9 b, c9 c) {
    }
}
