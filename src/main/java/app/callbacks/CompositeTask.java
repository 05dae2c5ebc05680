/*
 * Runnable that carries a target and three Object arguments and, when run, dispatches on mode to
 * one of ten calls, casting each argument to the type that call needs. Every mode but 3 passes
 * straight through to a single SDK method. Mode 3 alone holds inline logic: it schedules a
 * transport event on a DefaultScheduler and reports the outcome through a callback. The two typed
 * constructors fix the mode at 4 or 2 and place arguments into the slots run expects; the
 * six-argument constructor takes arg2 before arg1.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.b5_2;
import com.applovin.impl.bc;
import com.applovin.impl.ob;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.b7;
import com.inmobi.media.ce;
import com.inmobi.media.de;
import com.inmobi.media.e5_2;
import com.inmobi.media.e_2;
import com.inmobi.media.u6;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONObject;

import scheduling.SchedulerTask;

public final class CompositeTask implements Runnable {

    /**
     * Selects the branch in run; any value outside 0 through 8 falls to the default branch, which
     * calls com.applovin.impl.v_2.a.
     */
    public final int mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public CompositeTask(int mode, Object target, Object arg1, Object arg2, Object arg3) {
        this.mode = mode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        Object arg1 = this.arg1;
        Object target = this.target;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        // Each case casts its arguments without checking, so a mode paired with the wrong argument
        // set fails with ClassCastException only when run, not when constructed.
        switch (this.mode) {
            case 0:
                String str = (String) arg2;
                u6 callback = (u6) arg3;
                b7.a((b7) target, (Context) arg1, str, callback);
                return;
            case 1:
                de request = (de) arg2;
                e5_2 extras = (e5_2) arg3;
                ce.b((e_2) target, (AdConfig) arg1, request, extras);
                return;
            case 2:
                String accountId = (String) arg2;
                JSONObject consent = (JSONObject) arg3;
                InMobiSdk.a((Context) arg1, (SdkInitializationListener) target, accountId, consent);
                return;
            case 3:
                TransportContext transportContext = (TransportContext) arg1;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) arg2;
                EventInternal eventInternal = (EventInternal) arg3;
                DefaultScheduler defaultScheduler = (DefaultScheduler) target;
                // getClass() here only forces a NullPointerException when the target is null; that
                // exception is caught below and passed to the callback.
                defaultScheduler.getClass();
                Logger logger = DefaultScheduler.LOG;
                try {
                    // Looks up the backend by the context's backend name. An unregistered name is
                    // logged and reported to the callback as an IllegalArgumentException carrying
                    // the same message, and nothing is scheduled.
                    TransportBackend backend = defaultScheduler.backendRegistry.get(transportContext.getBackendName());
                    if (backend == null) {
                        String message = "Transport backend '" + transportContext.getBackendName() + "' is not registered";
                        logger.warning(message);
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(message));
                        return;
                    }
                    // The backend decorates the event before the SchedulerTask runs inside the
                    // guard's critical section; onSchedule(null), rather than an exception, then
                    // signals success.
                    defaultScheduler.guard.runCriticalSection(new SchedulerTask(defaultScheduler, transportContext, backend.decorate(eventInternal), 1));
                    transportScheduleCallback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.onSchedule(e);
                    return;
                }
            case 4:
                Activity activity = (Activity) arg3;
                String tag = (String) arg2;
                b5_2.a((b5_2) target, (com.applovin.impl.adview.a_2) arg1, activity, tag);
                return;
            case 5:
                AppLovinAdView appLovinAdView = (AppLovinAdView) arg2;
                AppLovinAdViewDisplayErrorCode appLovinAdViewDisplayErrorCode = (AppLovinAdViewDisplayErrorCode) arg3;
                bc.D((AppLovinAdViewEventListener) target, (AppLovinAd) arg1, appLovinAdView, appLovinAdViewDisplayErrorCode);
                return;
            case 6:
                Context context = (Context) arg1;
                AppLovinFullscreenAdViewObserver appLovinFullscreenAdViewObserver = (AppLovinFullscreenAdViewObserver) arg3;
                ob.d((ob) target, context, appLovinFullscreenAdViewObserver, (ViewGroup) arg2);
                return;
            case 7:
                Map map = (Map) arg3;
                // arg2 is passed without a cast, so any type is accepted in that slot.
                com.applovin.impl.sdk.o_2.a((com.applovin.impl.sdk.o_2) target, (com.applovin.impl.sdk.o_2.b) arg1, arg2, map);
                return;
            case 8:
                ImageView imageView = (ImageView) arg1;
                Uri uri = (Uri) arg3;
                ImageViewUtils.g((com.applovin.impl.sdk.k_2) target, (String) arg2, imageView, uri);
                return;
            default:
                String key = (String) arg2;
                String value = (String) arg3;
                com.applovin.impl.v_2.a((com.applovin.impl.v_2) target, (com.applovin.impl.v_2.b) arg1, key, value);
                return;
        }
    }

    /**
     * Builds a mode 4 task; the tag goes into arg2 and the activity into arg3, matching the casts
     * in run's case 4.
     */
    public CompositeTask(b5_2 owner, com.applovin.impl.adview.a_2 adViewImpl, Activity activity, String tag) {
        mode = 4;
        this.target = owner;
        arg1 = adViewImpl;
        arg3 = activity;
        arg2 = tag;
    }

    /**
     * Builds a mode 2 task; the listener becomes the target and the context arg1, matching the
     * order in which case 2 passes them to InMobiSdk.a.
     */
    public CompositeTask(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        mode = 2;
        arg1 = context;
        this.target = listener;
        arg2 = accountId;
        arg3 = consent;
    }

    /**
     * Same as the five-argument constructor but takes arg2 before arg1; the reordered flag is
     * ignored and only gives this constructor a distinct signature.
     */
    public CompositeTask(Object target, Object arg2, Object arg1, Object arg3, int mode, boolean reordered) {
        this.mode = mode;
        this.target = target;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }
}
