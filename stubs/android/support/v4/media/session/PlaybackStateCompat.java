// Stand-in for support media-compat's PlaybackStateCompat.
package android.support.v4.media.session;

import android.os.Parcel;

public final class PlaybackStateCompat {
    /**
     * Reads nothing from the parcel, unlike the library.
     */
    public PlaybackStateCompat(Parcel in) {
    }
}
