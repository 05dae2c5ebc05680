// Stand-in for InMobi's internal class re.
package com.inmobi.media;

public class re {
    public static Object a(re owner, String s, e5_2 e) {
        return null;
    }
}
