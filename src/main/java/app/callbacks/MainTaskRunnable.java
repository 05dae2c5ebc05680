/*
 * Runs one argument-free action chosen by a case code, so a single class can stand for many
 * deferred tasks. Codes 0 to 14 call static SDK methods, and 15 to 18 log analytics events to both
 * Crashlytics and Firebase Analytics. Codes 19 to 26 drive billing through
 * AppActivity.sBillingInterface, 27 checks for an app update, 28 starts the in-app review flow,
 * and any other code shows the complete-update dialog. The app-level cases read the static
 * AppActivity.sActivity and sBillingInterface, so these must be set before such a task runs.
 */
package app.callbacks;

import com.applovin.impl.zp;
import com.zenrilix.finders.sweepers.AppActivity;
import com.zenrilix.finders.sweepers.PlatformManager;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.inmobi.media.g5_2;
import com.inmobi.media.gb;
import com.inmobi.media.h2;
import com.inmobi.media.ld;
import com.inmobi.media.o2_2;
import com.inmobi.media.o3_2;
import com.inmobi.media.we;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

import reviews.ReviewCompleteListener;

final public class MainTaskRunnable implements Runnable {

    public final int caseId;

    public MainTaskRunnable(int caseId) {

        this.caseId = caseId;
    }

    public void run() {

        switch (caseId) {
            case 0:
                g5_2.c();
                break;
            case 1:
                gb.e();
                break;
            case 2:
                gb.a();
                break;
            case 3:
                h2.a();
                break;
            case 4:
                ld.g();
                break;
            case 5:
                o2_2.a();
                break;
            case 6:
                o3_2.K();
                break;
            case 7:
                o3_2.G();
                break;
            case 8:
                o3_2.E();
                break;
            case 9:
                o3_2.I();
                break;
            case 10:
                we.b();
                break;
            case 11:
                InMobiSdk.b();
                break;
            case 12:
                InMobiUnifiedIdService.a();
                break;
            case 13:
                int alarmReceiverState = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 14:
                zp.c();
                break;
            case 15:
                // Each analytics case first writes matching text to the Crashlytics log, so a
                // later crash report shows which event was sent; none of these events carries
                // parameters (null bundle).
                FirebaseCrashlytics.getInstance().log("Send Tutorial Complete Event");
                FirebaseAnalytics.getInstance(AppActivity.sActivity).logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null);
                break;
            case 16:
                FirebaseCrashlytics.getInstance().log("Send Tutorial Began Event");
                FirebaseAnalytics.getInstance(AppActivity.sActivity).logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, null);
                break;
            case 17:
                FirebaseCrashlytics.getInstance().log("Send First Game Startup Event");
                // Unlike 15 and 16, cases 17 and 18 use custom event names rather than
                // FirebaseAnalytics.Event constants.
                FirebaseAnalytics.getInstance(AppActivity.sActivity).logEvent("first_game_startup", null);
                break;
            case 18:
                FirebaseCrashlytics.getInstance().log("Send Game Startup Event");
                FirebaseAnalytics.getInstance(AppActivity.sActivity).logEvent("game_startup", null);
                break;
            case 19:
                // Each purchase case requests one Feature product from the same static billing
                // interface that case 23 initializes with the activity.
                AppActivity.sBillingInterface.purchaseFeature(Feature.AD_FREE_PRODUCT);
                break;
            case 20:
                AppActivity.sBillingInterface.purchaseFeature(Feature.LARGE_CURRENCY_PRODUCT);
                break;
            case 21:
                AppActivity.sBillingInterface.purchaseFeature(Feature.SMALL_CURRENCY_PRODUCT);
                break;
            case 22:
                AppActivity.sBillingInterface.purchaseFeature(Feature.WEEKLY_PACK_0_PRODUCT);
                break;
            case 23:
                AppActivity.sBillingInterface.initialize(AppActivity.sActivity);
                break;
            case 24:
                AppActivity.sBillingInterface.purchaseFeature(Feature.MEDIUM_CURRENCY_PRODUCT);
                break;
            case 25:
                AppActivity.sBillingInterface.purchaseFeature(Feature.HUGE_CURRENCY_PRODUCT);
                break;
            case 26:
                AppActivity.sBillingInterface.purchaseFeature(Feature.STARTER_PACK_0_PRODUCT);
                break;
            case 27:
                // The AppUpdateManager is created once, lazily, from the application context and
                // cached in PlatformManager, so repeated update checks reuse it.
                if (PlatformManager.appUpdateManager == null) PlatformManager.appUpdateManager = AppUpdateManagerFactory.create(AppActivity.sActivity.getApplicationContext());
                AppUpdateManager appUpdateManager = PlatformManager.appUpdateManager;
                com.google.android.gms.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                // The result is handled asynchronously by the success listener built with code 12;
                // if the task fails, no listener here is notified.
                appUpdateInfoTask.addOnSuccessListener(new com.applovin.impl.sdk.ad.AppUpdateInfoListener(12));
                break;
            case 28:
                // A new ReviewManager is created on each request, and the completion listener is
                // given that same manager along with code 18.
                final ReviewManager manager = ReviewManagerFactory.create(AppActivity.sActivity);
                com.google.android.gms.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(new ReviewCompleteListener(manager, 18));
                break;
            default:
                // Every code other than 0 to 28, negatives included, shows the dialog.
                PlatformManager.showDialogForCompleteUpdate();
        }
    }
}
