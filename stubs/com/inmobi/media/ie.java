// Stand-in for InMobi's internal class ie.
package com.inmobi.media;

public class ie {
}
