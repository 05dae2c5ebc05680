// Stand-in for InMobi's internal class b9.
package com.inmobi.media;

public class b9 {
}
