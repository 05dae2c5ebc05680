// Stand-in for support media-compat's MediaDescriptionCompat.
package android.support.v4.media;

import android.media.MediaDescription;

public final class MediaDescriptionCompat {
    private MediaDescriptionCompat(MediaDescription description) {
    }

    public static MediaDescriptionCompat fromMediaDescription(Object description) {
        return description == null ? null : new MediaDescriptionCompat((MediaDescription) description);
    }
}
