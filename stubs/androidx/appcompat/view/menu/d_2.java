// Stand-in for androidx.media's ServiceBinderImpl remove-subscription and get-item requests (minified); the media browser service is not rebuilt.
package androidx.appcompat.view.menu;

import androidx.media.v_2;

import listeners.ServiceWrapper;

public final class d_2 implements Runnable {
    public d_2(int kind, ServiceWrapper binder, v_2 callbacks, String id, Object extra) {
    }

    @Override
    public void run() {
    }
}
