/*
 * Wraps a j9 target as a Runnable; when run, mode 0 passes the target to j9.a and any other mode
 * passes it to j9.b.
 */
package app.callbacks;

import com.inmobi.media.j9;

public final class ActionTask implements Runnable {

    public final int mode;
    public final j9 target;

    public ActionTask(j9 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                j9.a(this.target);
                return;
            default:
                j9.b(this.target);
                return;
        }
    }
}
