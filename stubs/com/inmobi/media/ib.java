// Stand-in for InMobi's internal class ib.
package com.inmobi.media;

public class ib {
    public static void a(ib owner, String s) {
    }
}
