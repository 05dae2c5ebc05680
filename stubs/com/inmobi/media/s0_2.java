// Stand-in for InMobi's internal class s0.
package com.inmobi.media;

public class s0_2 {
    public static void a(s0_2 owner, android.app.ApplicationExitInfo info) {
    }
}
