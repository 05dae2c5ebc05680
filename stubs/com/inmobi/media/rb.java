// Stand-in for InMobi's internal class rb.
package com.inmobi.media;

public class rb {
    public static void a(rb owner, tb t) {
    }
}
