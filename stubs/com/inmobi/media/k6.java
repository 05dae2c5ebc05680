// Stand-in for InMobi's internal class k6.
package com.inmobi.media;

public class k6 {
    public static void a(k6 owner, h9 h) {
    }
}
