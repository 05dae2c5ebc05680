// Stand-in for InMobi's minified t4_2 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.view.View;

public class t4_2 {
    public static void a(t4_2 target, View view) {
    }
}
