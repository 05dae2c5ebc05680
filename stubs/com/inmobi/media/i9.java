// Stand-in for InMobi's minified i9 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.view.View;

public class i9 {
    public static void a(i9 target, View view) {
    }
}
