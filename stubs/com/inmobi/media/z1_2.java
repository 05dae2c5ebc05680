// Stand-in for InMobi's internal class z1.
package com.inmobi.media;

public class z1_2 {
}
