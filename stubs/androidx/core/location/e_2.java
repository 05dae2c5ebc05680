// Stand-in for androidx.core's minified PreRGnssStatusTransport (a callback, b executor).
package androidx.core.location;

import java.util.concurrent.Executor;

public class e_2 {
    public GnssStatusCompat.Callback a;
    public volatile Executor b;
}
