/*
 * Defers a single-string call on a g6: code 0 runs g6.c, code 1 runs g6.b, and any other code runs
 * g6.a, each with the stored owner and string.
 */
package app.callbacks;

import com.inmobi.media.g6;

final public class StringRunnable implements Runnable {

    public final g6 owner;
    public final String str;

    public final int caseId;

    public StringRunnable(g6 owner, String str, int caseId) {

        this.caseId = caseId;

        this.owner = owner;
        this.str = str;
    }

    public void run() {

        switch (caseId) {
            case 0:
                g6.c(owner, str);
                break;
            case 1:
                g6.b(owner, str);
                break;
          default:
              g6.a(owner, str);
        }
    }
}
