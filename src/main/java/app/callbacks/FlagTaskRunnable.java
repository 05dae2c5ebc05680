/*
 * Pairs an untyped payload with a boolean and, on run, casts the payload to the type the case code
 * expects before passing both to a static method.
 */
package app.callbacks;

import com.applovin.impl.og;
import com.applovin.impl.p1;
import com.inmobi.media.e4_2;
import com.inmobi.media.e9;

final public class FlagTaskRunnable implements Runnable {

    /**
     * The runtime type must match the case code (0 e4_2, 1 e9, 2 og, any other p1.a_2), or run()
     * throws ClassCastException.
     */
    public final Object payload;
    public final boolean flag;

    public final int caseId;

    /**
     * Unlike the sibling runnables, this constructor takes the case code first.
     */
    public FlagTaskRunnable(int caseId, Object payload, boolean flag) {

        this.caseId = caseId;

        this.payload = payload;
        this.flag = flag;
    }

    public void run() {

        switch (caseId) {
            case 0:
                e4_2.a((e4_2) payload, null, flag);
                break;
            case 1:
                e9.y((e9) payload, flag);
                break;
            /** Applovin. */
            case 2:
                og.k((og) payload, flag);
                break;
          default:
              p1.a_2.f((p1.a_2) payload, flag);
        }
    }
}
