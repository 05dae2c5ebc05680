/*
 * Holds an e9 and an AdMetaInfo and, when run, passes both to one static e9 method picked by the
 * stored case code.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e9;

final public class AdMetaRunnable implements Runnable {

    public final e9 owner;
    public final AdMetaInfo info;

    public final int caseId;

    public AdMetaRunnable(e9 owner, AdMetaInfo info, int caseId) {

        this.caseId = caseId;

        this.owner = owner;
        this.info = info;
    }

    public void run() {

        switch (caseId) {
            case 0:
                e9.B(owner, info);
                break;
            // Only code 0 selects e9.B; every other value, negatives included, runs e9.A.
            default:
                e9.A(owner, info);
        }
    }
}
