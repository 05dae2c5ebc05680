/*
 * Carries one boolean to a deferred call: code 0 sends it to sd.a_2.b, and any other code sends it
 * to IapManager.onResult.
 */
package app.callbacks;

import com.zenrilix.finders.sweepers.IapManager;
import com.inmobi.media.sd;

final public class BooleanTaskRunnable implements Runnable {

    /**
     * Fixed at construction, so the value delivered is the one present when the task was built,
     * not when it runs.
     */
    public final boolean flag;
    public final int caseId;

    public BooleanTaskRunnable(boolean flag, int caseId) {

        this.caseId = caseId;

        this.flag = flag;
    }

    public void run() {

        switch (caseId) {
            case 0:
                sd.a_2.b(flag);
                break;

            default:
                IapManager.onResult(flag);
        }
    }
}
