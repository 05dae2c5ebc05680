/*
 * Routes touch events from a View to one of four static s3_2 handlers, chosen once by the case
 * code given at construction.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.s3_2;

final public class TouchDispatcher implements View.OnTouchListener {

    public final s3_2 target;
    public final int caseId;

    public TouchDispatcher(s3_2 target, int caseId) {

        this.caseId = caseId;

        this.target = target;
    }

    /**
     * The handler's boolean is returned unchanged, so the handler decides whether the event counts
     * as consumed; codes outside 0 to 2 use s3_2.d.
     */
    public boolean onTouch(final View view, MotionEvent e) {

        switch (caseId) {
            case 0:
                return s3_2.c(target, view, e);
            case 1:
                return s3_2.a(target, view, e);
            case 2:
                return s3_2.b(target, view, e);
         default:
                return s3_2.d(target, view, e);
        }
    }
}
