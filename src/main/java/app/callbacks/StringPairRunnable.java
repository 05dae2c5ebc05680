/*
 * Holds a g6 and two strings and, when run, passes all three in their stored order to one of five
 * static g6 methods chosen by the case code.
 */
package app.callbacks;

import com.inmobi.media.g6;

final public class StringPairRunnable implements Runnable {

    public final g6 owner;

    public final String str1;
    public final String str2;

    public final int caseId;

    public StringPairRunnable(g6 owner, String str1, String str2, int caseId) {

        this.caseId = caseId;

        this.owner = owner;

        this.str1 = str1;
        this.str2 = str2;
    }

    public void run() {

        switch (caseId) {
            case 0:
                g6.d(owner, str1, str2);
                break;
            case 1:
                g6.e(owner, str1, str2);
                break;
            case 2:
                g6.b(owner, str1, str2);
                break;
            case 3:
                g6.a(owner, str1, str2);
                break;
            // Codes 0 to 3 map to d, e, b and a in that order; every other code, negatives
            // included, calls g6.c.
            default:
                g6.c(owner, str1, str2);
        }
    }
}
