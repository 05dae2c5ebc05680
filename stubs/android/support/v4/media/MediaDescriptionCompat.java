// Stand-in for support media-compat's MediaDescriptionCompat.
package android.support.v4.media;

public final class MediaDescriptionCompat {
    /**
     * Returns an empty description and copies nothing, unlike the library.
     */
    public static MediaDescriptionCompat fromMediaDescription(Object description) {
        return description == null ? null : new MediaDescriptionCompat();
    }
}
