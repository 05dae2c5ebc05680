// Stand-in for InMobi's internal class h9.
package com.inmobi.media;

public class h9 {
}
