// Stand-in for InMobi's internal class b2.
package com.inmobi.media;

public class b2_2 {
}
