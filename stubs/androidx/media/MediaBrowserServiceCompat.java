// Stand-in for androidx.media's MediaBrowserServiceCompat (minified: f is its handler, c its connections by binder).
package androidx.media;

import android.app.Service;
import android.os.IBinder;

import java.util.HashMap;

public abstract class MediaBrowserServiceCompat extends Service {
    public final MultiTaskHandler f = new MultiTaskHandler(this);
    public final HashMap<IBinder, Object> c = new HashMap<>();
}
