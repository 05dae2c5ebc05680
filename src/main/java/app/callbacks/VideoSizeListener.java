/*
 * Forwards video size changes from a MediaPlayer: mode 0 casts the stored view to j9 and calls
 * j9.c, and any other mode casts it to m7 and calls m7.a, passing the player, width and height.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.j9;
import com.inmobi.media.m7;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final int mode;
    /**
     * Stored as View; its concrete type must match the mode, or onVideoSizeChanged throws
     * ClassCastException.
     */
    public final View view;

    public VideoSizeListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        switch (this.mode) {
            case 0:
                j9.c((j9) this.view, mediaPlayer, width, height);
                return;
            default:
                m7.a((m7) this.view, mediaPlayer, width, height);
                return;
        }
    }
}
