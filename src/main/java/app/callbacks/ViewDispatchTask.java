/*
 * Defers one of four calls whose five arguments are stored untyped and cast by kind in run().
 * Kinds 0 to 2 forward them to h2.b.a.a, MediationServiceImpl.a and w4_2.b, and any other kind
 * runs a short step on futures.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.A3_2;
import com.applovin.impl.de;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.w4_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.M0_2;
import com.google.common.util.concurrent.N0_2;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.T1_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.h2;

public final class ViewDispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The five objects must be given in the parameter order of the call that kind selects; for
     * example kind 2 expects a w4_2, View, FrameLayout, ViewTreeObserver and A3_2.
     */
    public ViewDispatchTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                h2.b.a.a((h2.b.a)this.first, (f2_2)this.second, (Handler)this.third, (h2.b)this.fourth, (WebView)this.fifth);
                break;
            case 1:
                MediationServiceImpl.a((MediationServiceImpl)this.first, (de)this.second, (com.applovin.impl.mediation.g_2)this.third, (Activity)this.fourth, (com.applovin.impl.mediation.ads.a_2.a_3)this.fifth);
                break;
            case 2:
                w4_2.b((w4_2)this.first, (View)this.second, (FrameLayout)this.third, (ViewTreeObserver)this.fourth, (A3_2)this.fifth);
                break;
            default:
                T1_2 task = (T1_2)this.first;
                // Once the task is done, the SettableFuture in second is set to follow the future
                // in third; if the task is not done and fourth is not cancelled, run() does
                // nothing.
                if (task.isDone()) {
                    ((SettableFuture)this.second).setFuture((ListenableFuture)this.third);
                } else if (((ListenableFuture)this.fourth).isCancelled()) {
                    // Only the caller whose compareAndSet moves fifth from NOT_RUN to CANCELLED
                    // cancels the task, so the cancel happens at most once, and not at all if
                    // fifth had already left NOT_RUN.
                    if (((N0_2)this.fifth).compareAndSet(M0_2.NOT_RUN, M0_2.CANCELLED)) {
                        task.cancel(false);
                    }
                }
        }

    }
}
