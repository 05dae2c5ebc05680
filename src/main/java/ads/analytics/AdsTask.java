/*
 * Wraps one of two deferred jobs as a Runnable so it can be handed to an executor: starting InMobi
 * SDK initialization, or reporting one timing measurement. The constructor that is used fixes
 * kind, and run() switches on kind to decide how to read the untyped shared fields.
 */
package ads.analytics;

import android.content.Context;
import android.os.Bundle;

import com.zenrilix.finders.sweepers.AppActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

public final class AdsTask implements Runnable {
    /**
     * Set only by the constructors: 0 marks an InMobi init task and 1 marks a timing report.
     */
    public final int kind;
    // The InMobi init task keeps its context, account, listener and long argument in these fields.
    public final String category;
    public final Object action;
    public final Object label;
    public final long timing;

    /**
     * Stores the context in action and the listener in label, so only run() with kind 0 may read
     * these fields back.
     */
    public AdsTask(Context context, String accountId, SdkInitializationListener listener, long startTime) {
        this.kind = 0;
        this.action = context;
        this.category = accountId;
        this.label = listener;
        this.timing = startTime;
    }

    public AdsTask(String category, String action, String label, long timing) {
        this.kind = 1;
        this.category = category;
        this.action = action;
        this.label = label;
        this.timing = timing;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Casts the fields back to the types this task's constructor stored.
                InMobiSdk.a((Context) this.action, this.category, (SdkInitializationListener) this.label, this.timing);
                return;
            default:
                // Any kind other than 0 is treated as a timing report: it goes to Crashlytics as a
                // breadcrumb and to Analytics as an event named after category, with timing stored
                // under "value".
                String message = "Send Timing: category: " + this.category + " action: " + this.action + " label: " + this.label + " timing: " + this.timing;
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log(message);
                Bundle bundle = new Bundle();
                bundle.putString("action", (String) this.action);
                bundle.putString("label", (String) this.label);
                bundle.putLong("value", this.timing);
                // Relies on AppActivity.sActivity being set before this task runs.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                analytics.logEvent(this.category, bundle);
                return;
        }
    }
}
