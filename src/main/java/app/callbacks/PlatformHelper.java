/*
 * Groups two static platform helpers: one builds an audio focus request for transient focus gain,
 * and the other turns on unbuffered-I/O detection in a StrictMode thread policy builder.
 */
package app.callbacks;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

public abstract class PlatformHelper {

    static public AudioFocusRequest.Builder newFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    static public void applyUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder threadP) {
        threadP.detectUnbufferedIo();
    }
}
