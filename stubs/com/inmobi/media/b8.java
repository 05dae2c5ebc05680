// Stand-in for InMobi's internal class b8.
package com.inmobi.media;

public class b8 {
    public static void a(b8 owner, ie i) {
    }
}
