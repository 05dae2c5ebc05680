/*
 * Defers a static call on a w7 owner; run() picks one of four w7 methods by the case code stored
 * at construction.
 */
package app.callbacks;

import com.inmobi.media.w7;

final public class CallbackRunnable implements Runnable {

    public final w7 owner;
    public final int caseId;

    public CallbackRunnable(w7 owner, int caseId) {

        this.caseId = caseId;

        this.owner = owner;
    }

    public void run() {

        switch (caseId) {
            case 0:
                w7.b(owner);
                break;
            case 1:
                w7.a(owner);
                break;
            case 2:
                w7.e(owner);
                break;
            // Every code outside 0 to 2 reaches w7.d.
            default:
                w7.d(owner);
        }
    }
}
