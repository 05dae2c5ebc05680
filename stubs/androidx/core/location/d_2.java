// Stand-in for androidx.core's minified GpsStatusTransport (b callback, c executor).
package androidx.core.location;

import java.util.concurrent.Executor;

public class d_2 {
    public GnssStatusCompat.Callback b;
    public volatile Executor c;
}
