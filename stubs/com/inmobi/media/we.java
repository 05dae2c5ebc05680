// Stand-in for the InMobi SDK's internal class we (minified name).
package com.inmobi.media;

public class we {
    public static void b() {
    }
}
