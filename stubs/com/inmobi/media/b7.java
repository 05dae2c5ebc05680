// Stand-in for InMobi's internal class b7.
package com.inmobi.media;

public class b7 {
    public static void a(b7 owner, android.content.Context context) {
    }
}
