// Stand-in for the InMobi SDK's internal class ld (minified name).
package com.inmobi.media;

public class ld {
    public static void g() {
    }
}
