/*
 * Wraps an e9 so that a later run() calls e9.z, e9.C or e9.D on it, chosen by the case code; codes
 * other than 0 and 1 select e9.D.
 */
package app.callbacks;

import com.inmobi.media.e9;

final public class EventRunnable implements Runnable {

    public final e9 owner;
    public final int caseId;

    public EventRunnable(e9 owner, int caseId) {

        this.caseId = caseId;

        this.owner = owner;
    }

    public void run() {

        switch (caseId) {
            case 0:
                e9.z(owner);
                break;
            case 1:
                e9.C(owner);
                break;
            default:
                e9.D(owner);
        }
    }
}
