// Stand-in for InMobi's internal class c9.
package com.inmobi.media;

public class c9 {
}
