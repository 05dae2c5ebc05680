// Stand-in for androidx.media's ServiceBinderImpl search or custom action request (minified); the media browser service is not rebuilt.
package androidx.media;

import listeners.ServiceWrapper;

public final class t_2 implements Runnable {
    public t_2(ServiceWrapper binder, v_2 callbacks, String query, android.os.Bundle extras, android.support.v4.os.ResultReceiver receiver, int kind) {
    }

    @Override
    public void run() {
    }
}
