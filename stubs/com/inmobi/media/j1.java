// Stand-in for InMobi's internal class j1.
package com.inmobi.media;

public class j1 {
}
