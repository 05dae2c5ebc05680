// Stand-in for support media-compat's RatingCompat.
package android.support.v4.media;

public final class RatingCompat {
    /**
     * Keeps neither argument, unlike the library.
     */
    public RatingCompat(int ratingStyle, float ratingValue) {
    }
}
