// Stand-in for androidx.media's MediaBrowserServiceCompat (minified: f is its handler).
package androidx.media;

import android.app.Service;

public abstract class MediaBrowserServiceCompat extends Service {
    public final w_2 f = new w_2(this);
}
