/*
 * Packs one deferred ad callback into a Runnable: the kind number picks which static method run()
 * calls, and the stored target, two arguments and flag are cast to that method's parameter types
 * and passed along. Kind 0 reaches g9.a and kinds 1 to 6 reach bc methods with MaxAd listener
 * types. Every other kind, including the 7 fixed by the EventServiceImpl constructor, reaches
 * EventServiceImpl.a. Nothing is type-checked until run(), so a kind paired with objects of other
 * classes fails there with ClassCastException.
 */
package app.callbacks;

import com.applovin.impl.bc;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.t7;
import com.inmobi.media.g9;
import com.inmobi.media.h9;
import com.inmobi.media.j9;

import java.util.Map;

public final class AdCallbackTask implements Runnable {
    /**
     * Values 0 to 6 have their own case in run(); any other value takes the default branch.
     */
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The caller picks kind, so the target and both arguments must be of the classes that kind's
     * case casts to; for example kind 5 needs a MaxAdListener target, a String first argument and
     * a MaxError second argument.
     */
    public AdCallbackTask(int kind, Object target, Object firstArg, Object secondArg, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind 0, so run() calls g9.a with the flag second, between the h9 target and the two
     * arguments.
     */
    public AdCallbackTask(h9 target, boolean flag, g9 firstArg, j9 secondArg) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        Object firstValue;
        switch(this.kind) {
            case 0 :
                firstValue = (g9)this.firstArg;
                j9 secondValue = (j9)this.secondArg;
                g9.a((h9)this.target, this.flag, (g9)firstValue, secondValue);
                break;
            case 1:
                com.applovin.mediation.MaxAd expiredAd = (com.applovin.mediation.MaxAd)this.firstArg;
                com.applovin.mediation.MaxAd newAd = (com.applovin.mediation.MaxAd)this.secondArg;
                // Each bc call in cases 1 to 6 takes the flag first, then the listener, then the
                // two arguments in stored order.
                bc.S(this.flag, (com.applovin.mediation.MaxAdExpirationListener)this.target, expiredAd, newAd);
                break;
            case 2:
                firstValue = (com.applovin.mediation.MaxAd)this.firstArg;
                com.applovin.mediation.MaxReward reward = (com.applovin.mediation.MaxReward)this.secondArg;
                bc.J(this.flag, (com.applovin.mediation.MaxAdListener)this.target, (com.applovin.mediation.MaxAd)firstValue, reward);
                break;
            case 3:
                firstValue = (com.applovin.mediation.nativeAds.MaxNativeAdView)this.firstArg;
                com.applovin.mediation.MaxAd nativeAd = (com.applovin.mediation.MaxAd)this.secondArg;
                bc.O(this.flag, (com.applovin.mediation.nativeAds.MaxNativeAdListener)this.target, (com.applovin.mediation.nativeAds.MaxNativeAdView)firstValue, nativeAd);
                break;
            case 4:
                firstValue = (com.applovin.mediation.MaxAd)this.firstArg;
                com.applovin.mediation.MaxError displayError = (com.applovin.mediation.MaxError)this.secondArg;
                bc.E(this.flag, (com.applovin.mediation.MaxAdListener)this.target, (com.applovin.mediation.MaxAd)firstValue, displayError);
                break;
            case 5:
                firstValue = (String)this.firstArg;
                com.applovin.mediation.MaxError loadError = (com.applovin.mediation.MaxError)this.secondArg;
                bc.u(this.flag, (com.applovin.mediation.MaxAdListener)this.target, (String)firstValue, loadError);
                break;
            case 6:
                firstValue = (String)this.firstArg;
                com.applovin.mediation.MaxError nativeLoadError = (com.applovin.mediation.MaxError)this.secondArg;
                bc.o(this.flag, (com.applovin.mediation.nativeAds.MaxNativeAdListener)this.target, (String)firstValue, nativeLoadError);
                break;
            default:
                EventServiceImpl.a((EventServiceImpl)this.target, (t7)this.firstArg, (Map)this.secondArg, this.flag);
        }

    }

    /**
     * Kind 7 has no case of its own and reaches EventServiceImpl.a through the default branch,
     * where the flag is passed last.
     */
    public AdCallbackTask(EventServiceImpl target, t7 firstArg, Map secondArg, boolean flag) {
        this.kind = 7;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
    }
}
