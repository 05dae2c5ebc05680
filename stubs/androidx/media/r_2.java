// Stand-in for androidx.media's ServiceBinderImpl disconnect or unregister callbacks request (minified); the media browser service is not rebuilt.
package androidx.media;

import listeners.ServiceWrapper;

public final class r_2 implements Runnable {
    public r_2(ServiceWrapper binder, v_2 callbacks, int kind) {
    }

    @Override
    public void run() {
    }
}
