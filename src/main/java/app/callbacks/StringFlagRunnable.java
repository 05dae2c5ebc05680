/*
 * Defers a g6 call carrying a boolean and a String; code 0 picks g6.a and any other code picks
 * g6.b, each receiving the stored owner, flag and string.
 */
package app.callbacks;

import com.inmobi.media.g6;

final public class StringFlagRunnable implements Runnable {

    public final g6 owner;

    public final boolean flag;
    public final String str;

    public final int caseId;

    public StringFlagRunnable(g6 owner, boolean flag, String str, int caseId) {

        this.caseId = caseId;

        this.owner = owner;

        this.flag = flag;
        this.str = str;
    }

    public void run() {

        switch (caseId) {
            case 0:
                g6.a(owner, flag, str);
                break;
            default:
                g6.b(owner, flag, str);
        }
    }
}
