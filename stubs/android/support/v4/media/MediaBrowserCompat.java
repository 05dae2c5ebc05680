// Stand-in for the support library's MediaBrowserCompat (only its class loader is used).
package android.support.v4.media;

public final class MediaBrowserCompat {
}
