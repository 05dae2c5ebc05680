// Stand-in for the InMobi SDK's internal class g5_2 (minified name).
package com.inmobi.media;

public class g5_2 {
    public static void c() {
    }
}
