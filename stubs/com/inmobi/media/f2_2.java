// Stand-in for InMobi's internal class f2.
package com.inmobi.media;

public class f2_2 {
}
