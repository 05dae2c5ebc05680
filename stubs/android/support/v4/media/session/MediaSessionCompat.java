// Stand-in for the support library's MediaSessionCompat.
package android.support.v4.media.session;

import android.os.Bundle;

public final class MediaSessionCompat {
    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MediaSessionCompat.class.getClassLoader());
        }
    }
}
