package ads.analytics;

import android.content.Context;
import android.os.Bundle;

import com.zenrilix.finders.sweepers.AppActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

/**
 * Kind 0 runs InMobi initialization with the first constructor's arguments. Kind 1 records a
 * timing event in Crashlytics and Firebase Analytics.
 */
public final class AdsTask implements Runnable {
    public final int kind;
    // The InMobi init task keeps its context, account, listener and long argument in these fields.
    public final String category;
    public final Object action;
    public final Object label;
    public final long timing;

    public AdsTask(Context context, String str, SdkInitializationListener sdkInitializationListener, long j) {
        this.kind = 0;
        this.action = context;
        this.category = str;
        this.label = sdkInitializationListener;
        this.timing = j;
    }

    /**
     * Category becomes the Firebase Analytics event name, so it has to meet Firebase event-name
     * rules.
     */
    public AdsTask(String str, String str2, String str3, long j) {
        this.kind = 1;
        this.category = str;
        this.action = str2;
        this.label = str3;
        this.timing = j;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // These casts hold because kind 0 is set only by the constructor that stores a
                // Context and a listener.
                InMobiSdk.a((Context) this.action, this.category, (SdkInitializationListener) this.label, this.timing);
                return;
            default:
                String str = "Send Timing: category: " + this.category + " action: " + ((String) this.action) + " label: " + ((String) this.label) + " timing: " + this.timing;
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                instance.log(str);
                Bundle bundle = new Bundle();
                bundle.putString("action", (String) this.action);
                bundle.putString("label", (String) this.label);
                // The timing is sent under the parameter name "value", not "timing".
                bundle.putLong("value", this.timing);
                // The context comes from AppActivity.sActivity, not from the task itself.
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                instance2.logEvent(this.category, bundle);
                return;
        }
    }
}
