// Stand-in for InMobi's minified j9 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class j9 extends View {
	public j9(Context context) {
		super(context);
	}

	public static void a(j9 j9) {
	}

	public static void b(j9 j9) {
	}

	public static void c(j9 j9, MediaPlayer player, int width, int height) {
	}
}
