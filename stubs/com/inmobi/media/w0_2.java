// Stand-in for InMobi's internal class w0.
package com.inmobi.media;

public class w0_2 {
    public static class c {
        public static void a(android.content.Context context, c owner) {
        }
    }
}
