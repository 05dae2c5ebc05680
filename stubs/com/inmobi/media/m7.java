// Stand-in for InMobi's minified m7 (its ad code is not rebuilt here).
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class m7 extends View {
	public m7(Context context) {
		super(context);
	}

	public static void a(m7 m7, MediaPlayer player, int width, int height) {
	}
}
