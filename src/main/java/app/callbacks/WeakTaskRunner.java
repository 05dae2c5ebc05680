/*
 * Runnable that holds a WeakReference and a mode; run passes the reference itself, not its
 * referent, to o8.b for mode 0 or to o8.a otherwise. Holding this task does not keep the referent
 * from being collected.
 */
package app.callbacks;

import com.inmobi.media.o8;

import java.lang.ref.WeakReference;

public final class WeakTaskRunner implements Runnable {

    public final int mode;
    public final WeakReference reference;

    public WeakTaskRunner(WeakReference reference, int mode) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                o8.b(this.reference);
                return;
            default:
                o8.a(this.reference);
                return;
        }
    }
}
