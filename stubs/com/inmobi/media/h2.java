// Stand-in for the InMobi SDK's internal class h2 (minified name).
package com.inmobi.media;

public class h2 {
    public static void a() {
    }
}
