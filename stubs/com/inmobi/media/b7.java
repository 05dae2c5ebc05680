// Stand-in for InMobi's internal class b7.
package com.inmobi.media;

import android.content.Context;

public class b7 {
    public static void a(b7 owner, Context context) {
    }

	public static void a(b7 b7, Context context, String str, u6 callback) {
	}
}
