package properties;

import com.zenrilix.finders.sweepers.AppActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Kind 27 sets a Firebase Analytics user property.
 */
public final class StringPairTask implements Runnable {

    public final int kind;
    public final String key;
    public final String value;

    public StringPairTask(int kind, String key, String value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    /**
     * kind is never read: every task logs and sets the property. AppActivity.sActivity must be set
     * before this runs.
     */
    @Override
    public final void run() {
        // Logged before the property is set, so a later crash report still carries the attempt.
        FirebaseCrashlytics.getInstance().log("Set User Property: key: " + this.key + " value: " + this.value);
        FirebaseAnalytics.getInstance(AppActivity.sActivity).setUserProperty(this.key, this.value);
    }
}
