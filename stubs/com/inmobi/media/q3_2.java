// Stand-in for InMobi's internal class q3.
package com.inmobi.media;

public class q3_2 {
    public static void a(android.view.WindowInsets insets, android.content.Context context) {
    }
}
