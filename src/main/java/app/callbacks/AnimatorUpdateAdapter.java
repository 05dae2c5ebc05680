/*
 * Adapts a ValueAnimator update callback to one of three handlers, chosen by the mode fixed at
 * construction. Modes 0 and 1 cast the stored listener to g8.a_2 and hand it, with the view and
 * animator, to r0_2.b or r0_2.a. Every other mode treats the listener as a
 * ViewPropertyAnimatorUpdateListener and passes it only the view.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.inmobi.media.g8;
import com.inmobi.media.r0_2;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    /**
     * Typed as Object because the type it needs depends on mode; a mismatch throws
     * ClassCastException on the first update, not at construction.
     */
    public final Object listener;
    public final View view;

    public AnimatorUpdateAdapter(View view, int mode, Object listener) {
        this.mode = mode;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                r0_2.b((g8.a_2) this.listener, this.view, valueAnimator);
                return;
            case 1:
                r0_2.a((g8.a_2) this.listener, this.view, valueAnimator);
                return;
            default:
                ((ViewPropertyAnimatorUpdateListener) this.listener).onAnimationUpdate(this.view);
                return;
        }
    }
}
