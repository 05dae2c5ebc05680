/*
 * Defers a call on an fb: code 0 runs fb.b and any other code runs fb.c, each with the stored
 * owner as argument.
 */
package app.callbacks;

import com.inmobi.media.fb;

final public class FbRunnable implements Runnable {

    public final fb owner;
    public final int caseId;

    public FbRunnable(fb owner, int caseId) {

        this.caseId = caseId;

        this.owner = owner;
    }

    public void run() {

        switch (caseId) {
            case 0:
                fb.b(owner);
                break;
            default:
                fb.c(owner);
        }
    }
}
