// Stand-in for InMobi's internal class m.
package com.inmobi.media;

public class m_2 {
	public static void b(int i, j1 callback) {
	}
}
