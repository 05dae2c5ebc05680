/*
 * Defers one of three static g6 calls on a stored g6 owner: code 0 runs g6.b, 1 runs g6.a, and any
 * other code runs g6.c.
 */
package app.callbacks;

import com.inmobi.media.g6;

final public class G6StateRunnable implements Runnable {

    public final g6 owner;
    public final int caseId;

    public G6StateRunnable(g6 owner, int caseId) {

        this.caseId = caseId;

        this.owner = owner;
    }

    public void run() {

        switch (caseId) {
            case 0:
                g6.b(owner);
                break;
            case 1:
                g6.a(owner);
                break;
            default:
                g6.c(owner);
        }
    }
}
