/*
 * Defers one of four calls behind Runnable: each constructor fixes its own kind, 0 to 3. run()
 * casts the stored first and second objects back to that constructor's parameter types and passes
 * them with the flag to h2.c, t7.c.a, bc.Q or bc.k.
 */
package app.callbacks;

import com.applovin.impl.bc;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.inmobi.media.e5_2;
import com.inmobi.media.h2;
import com.inmobi.media.t7;

public final class AdDispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public AdDispatchTask(String first, boolean flag, e5_2 second) {
        this.kind = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public AdDispatchTask(t7.c first, t7 second, boolean flag) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * The listener goes into second and the String into first, so the fields do not follow the
     * parameter order; run() passes flag, listener, then string.
     */
    public AdDispatchTask(boolean flag, MaxAdRequestListener second, String first) {
        this.kind = 2;
        this.flag = flag;
        this.second = second;
        this.first = first;
    }

    public AdDispatchTask(boolean flag, MaxAdRevenueListener first, MaxAd second) {
        this.kind = 3;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                h2.c((String)this.first, this.flag, (e5_2)this.second);
                break;
            case 1:
                t7.c.a((t7.c)this.first, (t7)this.second, this.flag);
                break;
            case 2:
                bc.Q(this.flag, (MaxAdRequestListener)this.second, (String)this.first);
                break;
            // The constructors only set kinds 0 to 3, so only kind 3 lands here.
            default:
                bc.k(this.flag, (MaxAdRevenueListener)this.first, (MaxAd)this.second);
        }
    }
}
