/*
 * Runnable that binds an n6 target to a mode; run passes the target to n6.c for mode 0, to n6.b
 * for mode 1, and to n6.a for any other mode.
 */
package app.callbacks;

import com.inmobi.media.n6;

public final class ObjectTaskRunner implements Runnable {

    public final int mode;
    public final n6 target;

    public ObjectTaskRunner(n6 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                n6.c(this.target);
                return;
            case 1:
                n6.b(this.target);
                return;
            default:
                n6.a(this.target);
                return;
        }
    }
}
