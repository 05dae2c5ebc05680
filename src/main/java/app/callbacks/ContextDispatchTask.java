/*
 * Defers one of two five-argument calls: the String and Map constructor fixes kind 0, which run()
 * sends to h2.a, and the WeakReference constructor fixes kind 1, which reaches zp.i through the
 * default branch. The field named context holds a w1_2 for kind 0 and an Android Context for kind
 * 1, so its class depends on which constructor was used.
 */
package app.callbacks;

import android.content.Context;

import com.applovin.impl.zp;
import com.inmobi.media.e5_2;
import com.inmobi.media.h2;
import com.inmobi.media.w1_2;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ContextDispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object context;

    public ContextDispatchTask(String first, Map second, boolean flag, e5_2 third, w1_2 context) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.context = context;
    }

    /**
     * The WeakReference itself is passed on; run() never reads the object it refers to.
     */
    public ContextDispatchTask(WeakReference first, com.applovin.impl.sdk.ad.b second, com.applovin.impl.sdk.k_2 third, Context context, boolean flag) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                h2.a((String)first, (Map)second, flag, (e5_2)third, (w1_2)context);
                break;
            default:
                zp.i((WeakReference)first, (com.applovin.impl.sdk.ad.b)second, (com.applovin.impl.sdk.k_2)third, (Context)context, flag);
        }
    }
}
