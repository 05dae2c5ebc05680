/*
 * Runnable that hands its m1_2 target to one of five static m1_2 methods chosen by mode: 0 goes to
 * d, 1 to c, 2 to f, 3 to e, and any other value to g. It holds no state beyond its two final
 * fields.
 */
package app.callbacks;

import com.inmobi.media.m1_2;

public final class MediaTaskRunner implements Runnable {

    public final int mode;
    public final m1_2 target;

    public MediaTaskRunner(m1_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                m1_2.d(this.target);
                return;
            case 1:
                m1_2.c(this.target);
                return;
            case 2:
                m1_2.f(this.target);
                return;
            case 3:
                m1_2.e(this.target);
                return;
            default:
                m1_2.g(this.target);
                return;
        }
    }
}
