/*
 * Holds no state besides its kind: kind 0 delegates the touch to ib.h.a, kind 1 to t7.a and others
 * to adview.b.c. The callee's boolean is returned, which tells Android whether the event was
 * consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.ib;
import com.inmobi.media.t7;

public final class TouchListenerTask implements View.OnTouchListener {
    public final int kind;

    public TouchListenerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                return ib.h.a(view, event);
            case 1:
                return t7.a(view, event);
            default:
                return com.applovin.impl.adview.b.c(view, event);
        }
    }
}
