// Stand-in for androidx.media's ServiceBinderImpl connect request (minified); the media browser service is not rebuilt.
package androidx.media;

import listeners.ServiceWrapper;

public final class q_2 implements Runnable {
    public q_2(ServiceWrapper binder, v_2 callbacks, String packageName, int pid, int uid, android.os.Bundle rootHints) {
    }

    @Override
    public void run() {
    }
}
