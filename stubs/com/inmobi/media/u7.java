// Stand-in for InMobi's minified u7 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.view.View;

public class u7 {
    public static void a(u7 target, View view) {
    }
}
