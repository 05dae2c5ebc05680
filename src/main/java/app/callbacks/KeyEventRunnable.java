/*
 * Defers an f0_2.a call carrying an owner, a time in milliseconds, a flag and an e0_2 listener;
 * the case code decides whether the callback is passed as an Activity or as a View, which selects
 * the matching overload.
 */
package app.callbacks;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.e0_2;
import com.inmobi.media.f0_2;

final public class KeyEventRunnable implements Runnable {

    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it; code 0 needs an
     * Activity and any other code a View, or the cast fails.
     */
    public final KeyEvent.Callback callback;
    public final f0_2 owner;
    public final long timeMillis;

    public final boolean flag;
    public final e0_2 listener;

    public final int caseId;

    public KeyEventRunnable(f0_2 owner, KeyEvent.Callback callback, long timeMillis, boolean flag, e0_2 listener, int caseId) {

        this.caseId = caseId;

        this.callback = callback;
        this.owner = owner;

        this.timeMillis = timeMillis;
        this.flag = flag;
        this.listener = listener;
    }

    public void run() {

        switch (caseId) {
            case 0:
                f0_2.a(owner, (Activity) callback, timeMillis, flag, listener);
                break;
            default:
                f0_2.a(owner, (View) callback, timeMillis, flag, listener);
        }
    }
}
