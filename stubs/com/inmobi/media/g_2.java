// Stand-in for InMobi's internal class g.
package com.inmobi.media;

public class g_2 {
}
