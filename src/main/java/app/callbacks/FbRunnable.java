package app.callbacks;

import com.inmobi.media.fb;

/**
 * Runs fb.b for caseId 0 and fb.c for any other id.
 */
final public class FbRunnable implements Runnable {

    public final fb owner;
    public final int caseId;

    public FbRunnable(fb ad, int caseId) {

        this.caseId = caseId;

        owner = ad;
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
