// Stand-in for InMobi's internal class e5.
package com.inmobi.media;

public class e5_2 {
}
