// Stand-in for support media-compat's MediaMetadataCompat.
package android.support.v4.media;

import android.os.Parcel;

public final class MediaMetadataCompat {
    /**
     * Reads nothing from the parcel, unlike the library.
     */
    public MediaMetadataCompat(Parcel in) {
    }
}
