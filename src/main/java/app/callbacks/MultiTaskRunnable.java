/*
 * Runs one of twenty deferred actions that each take up to three untyped values, casting owner,
 * value and extra to the types the case code expects. Most cases forward the three values directly
 * to a static method of an ad, analytics or AndroidX library. Case 7 chains a task-producing
 * Callable into a TaskCompletionSource, and case 9 starts EmojiCompat metadata loading on a given
 * pool. Case 14 collapses consent buttons, and cases 15 to 17 deliver GNSS updates only if the
 * listener's executor is still the one captured. A mismatch between the case code and the argument
 * types surfaces as a ClassCastException inside run().
 */
package app.callbacks;

import tasks.ResultForwarder;
import privacy.ConsentItem;
import animation.ExpandCollapseHelper;
import gnss.LocationHelper;
import location.LocationSession;

import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.e_2;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.i_2;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.d6_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.fb;
import com.inmobi.media.h2;
import com.inmobi.media.ib;
import com.inmobi.media.o8;
import com.inmobi.media.pd;
import com.inmobi.media.qe;
import com.inmobi.media.rc;
import com.inmobi.media.tc;
import com.inmobi.media.w6;
import com.inmobi.media.w8;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    /**
     * The three slots have no fixed meaning; each case decides their types, so callers must fill
     * them in the order the chosen case casts them.
     */
    public final Object owner;
    public final Object value;
    public final Object extra;

    public final int caseId;

    public MultiTaskRunnable(Object owner, Object value, Object extra, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.caseId) {
            case 0:
                d6_2.a((d6_2) this.owner, (ib) this.value, (Context) this.extra);
                break;

            case 1:
                fb.a((fb) this.owner, (w6) this.value, (JSONObject) this.extra);
                break;

            case 2:
                h2.b.a((f2_2) this.owner, (h2.b) this.value, (Handler) this.extra);
                break;

            case 3:
                o8.a((o8) this.owner, (w8) this.value, (ViewGroup) this.extra);
                break;

            case 4:
                pd.b((InMobiUnifiedIdInterface) this.owner, (JSONObject) this.value, (Error) this.extra);
                break;

            case 5:
                qe.a((AdConfig.WebAssetCacheConfig) this.owner, (qe) this.value, (Context) this.extra);
                break;

            case 6:
                rc.b((String) this.owner, (Map) this.value, (tc) this.extra);
                break;

            case 7:
                Callable task = (Callable) this.owner;
                Executor executor = (Executor) this.value;
                TaskCompletionSource source = (TaskCompletionSource) this.extra;
                // task.call() must return a Task; continueWith attaches a ResultForwarder, built
                // with source and code 2, that runs on executor once that Task completes.
                try {
                    ((Task<Object>)task.call()).continueWith(executor, new ResultForwarder(source, 2));

                } catch (Exception ex) {
                    // If call() throws, or its result is not a Task and the cast raises
                    // ClassCastException, source fails with that exception instead of being left
                    // incomplete.
                    source.setException(ex);
                }
                break;

            /** Firebase Parameters */
            case 8:
                ((BiConsumer<String, ConfigContainer>)this.owner).accept((String) this.value, (ConfigContainer) this.extra);
                // Case 8 just applies the BiConsumer in owner to the String in value and the
                // ConfigContainer in extra.
                break;

            case 9:
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.value;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                androidx.emoji2.text.j_2 emojiLoader = (androidx.emoji2.text.j_2) this.owner;
                try {
                    // emojiLoader.a serves as the Context; a null config means no font provider
                    // was found, and it is turned into an exception so that it takes the failure
                    // path below.
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(emojiLoader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // Loading runs on the supplied pool, and the i_2 callback receives both the
                    // caller's callback and that pool.
                    config.setLoadingExecutor(threadPoolExecutor);
                    config.getMetadataRepoLoader().load(new i_2(callback, threadPoolExecutor));
                } catch (Throwable t) {
                    // Any failure, including the missing-provider case, is reported to callback,
                    // and the pool is shut down so it accepts no further work.
                    callback.onFailed(t);
                    threadPoolExecutor.shutdown();
                }
                break;

            /** Applovin Postback */
            case 10:
                com.applovin.impl.sdk.network.b.f((com.applovin.impl.sdk.network.b) this.owner, (com.applovin.impl.sdk.network.d_2) this.value, (AppLovinPostbackListener) this.extra);
                break;

            /** Unity Ad load Error & Error Message */
            case 11:
                LoadOperationState.b((LoadOperationState) this.owner, (UnityAds.UnityAdsLoadError) this.value, (String) this.extra);
                break;

            /** Unity SDK Initialization Error & Error Message */
            case 12:
                SdkProperties.a((IUnityAdsInitializationListener) this.owner, (UnityAds.UnityAdsInitializationError) this.value, (String) this.extra);
                break;

            /** Unity WebView Result */
            case 13:
                WebView.a((WebView) this.owner, (String) this.value, (ValueCallback) this.extra);
                break;

            case 14:
                ConsentItem consentItem = (ConsentItem) this.owner;
                // A locked item skips the animation and runs the value runnable at once; extra is
                // then never posted.
                boolean locked = consentItem.locked;
                Runnable runnable = (Runnable) this.value;
                // When not locked, focus is cleared from both buttons and both collapse; the value
                // runnable runs once the decline button has collapsed.
                if (!locked) {
                    consentItem.acceptButton.clearFocus();
                    consentItem.declineButton.clearFocus();

                    ExpandCollapseHelper.collapse(consentItem.acceptButton, null);
                    // After that, extra is posted after 200 ms on a no-argument Handler. That
                    // Handler uses the calling thread's Looper, so this branch must run on a
                    // thread that has one.
                    ExpandCollapseHelper.collapse(consentItem.declineButton, runnable);

                    //wait 200ms
                    new Handler().postDelayed((Runnable)this.extra, 200);
                } else runnable.run();
                break;

            /** Delivered only while the registered executor is still current */
            case 15:
                LocationSession session = (LocationSession) this.owner;
                Executor locationExecutor = (Executor) this.value;
                GnssMeasurementsEvent measurementsEvent = (GnssMeasurementsEvent) this.extra;
                // The executor captured when the event was queued is compared by identity with the
                // session's current one, so an event queued before a change is discarded silently.
                if (session.executor == locationExecutor) LocationHelper.notifyMeasurements(session.callback, measurementsEvent);
                break;
            case 16:
                androidx.core.location.d_2 listenerTransportBackCompat = (androidx.core.location.d_2) this.owner;
                Executor backCompatExecutor = (Executor) this.value;
                GnssStatusCompat statusBackCompat = (GnssStatusCompat) this.extra;
                // Same identity check as case 15, with field c as the registered executor and b as
                // the listener; the status already arrives as a GnssStatusCompat.
                if (listenerTransportBackCompat.c == backCompatExecutor)
                    listenerTransportBackCompat.b.onSatelliteStatusChanged(statusBackCompat);
                break;
            case 17:
                e_2 listenerTransport = (e_2) this.owner;
                Executor transportExecutor = (Executor) this.value;
                GnssStatus gnssStatus = (GnssStatus) this.extra;
                // The platform GnssStatus is wrapped into GnssStatusCompat before delivery, so the
                // listener sees the compat type in both cases 16 and 17.
                if (listenerTransport.b == transportExecutor)
                    listenerTransport.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(gnssStatus));
                break;

            case 18:
                // Case 18 passes owner and two Kotlin functions, one taking no argument and one
                // taking one argument, to the static a_2.a.
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) this.owner, (Function0) this.value, (Function1) this.extra);
                break;

            // Case 19 and every unknown code reach the same call, which casts owner to a_2 and
            // value to e_2 and passes extra as the request status.
            case 19:
            default:
                com.inmobi.ads.controllers.e_2.r((com.inmobi.ads.controllers.a_2) this.owner, (com.inmobi.ads.controllers.e_2) this.value, (InMobiAdRequestStatus) this.extra);
            break;
        }
    }
}
