// Stand-in for support media-compat's MediaDescriptionCompat: wraps the platform description.
package android.support.v4.media;

import android.media.MediaDescription;

public final class MediaDescriptionCompat {
    public final MediaDescription description;

    private MediaDescriptionCompat(MediaDescription description) {
        this.description = description;
    }

    public static MediaDescriptionCompat fromMediaDescription(Object description) {
        return description == null ? null : new MediaDescriptionCompat((MediaDescription) description);
    }
}
