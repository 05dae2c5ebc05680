/*
 * Wraps a d6_2 and a case code so that a later run() makes exactly one static d6_2 call on that
 * object, with the code choosing which one.
 */
package app.callbacks;

import com.inmobi.media.d6_2;

final public class ActionRunnable implements Runnable {

    public final d6_2 target;
    public final int caseId;

    public ActionRunnable(d6_2 target, int caseId) {

        this.caseId = caseId;

        this.target = target;
    }

    public void run() {

        switch (caseId) {
            case 0:
                d6_2.d(target);
                break;
            case 1:
                d6_2.b(target);
                break;
            case 2:
                d6_2.c(target);
                break;
            // Any code other than 0, 1 or 2 falls through to d6_2.e, so an unexpected value still
            // makes a call rather than doing nothing.
            default:
                d6_2.e(target);
        }
    }
}
