// Stand-in for androidx.media's ServiceBinderImpl register callbacks request (minified); the media browser service is not rebuilt.
package androidx.media;

import listeners.ServiceWrapper;

public final class s_2 implements Runnable {
    public s_2(ServiceWrapper binder, v_2 callbacks, String packageName, int pid, int uid, android.os.Bundle rootHints) {
    }

    @Override
    public void run() {
    }
}
