// Stand-in for InMobi's internal class tb.
package com.inmobi.media;

public class tb {
}
