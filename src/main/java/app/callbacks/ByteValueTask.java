/*
 * Defers a call carrying one byte: kind 0 passes the target and value to gd.a, any other kind to
 * l0_2.c.a, with the target cast to that class only when run() executes.
 */
package app.callbacks;

import com.inmobi.media.gd;
import com.inmobi.media.l0_2;

public final class ByteValueTask implements Runnable {
    public final int kind;
    public final Object target;
    public final byte value;

    public ByteValueTask(Object target, byte value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                gd.a((gd)this.target, value);
                break;
            default:
                l0_2.c.a((l0_2)this.target, value);
        }
    }
}
