/*
 * Reports a screen view by name: mode 0 hands the name to a1_2.c, and any other mode logs it to
 * Crashlytics and sends a screen_view analytics event.
 */
package app.callbacks;

import android.os.Bundle;

import com.zenrilix.finders.sweepers.AppActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.inmobi.media.a1_2;

public final class ScreenViewTask implements Runnable {

    public final int mode;
    public final String screenName;

    public ScreenViewTask(String screenName, int mode) {
        this.mode = mode;
        this.screenName = screenName;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                a1_2.c(this.screenName);
                return;
            default:
                String screenName = this.screenName;
                FirebaseCrashlytics.getInstance().log("Send Screen View: " + screenName);
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", screenName);
                // screen_class is always AppActivity, whichever screen name is reported.
                bundle.putString("screen_class", "AppActivity");
                // Takes the static AppActivity.sActivity as its context, so this branch depends on
                // that field having been set before the task runs.
                FirebaseAnalytics.getInstance(AppActivity.sActivity).logEvent("screen_view", bundle);
                return;
        }
    }
}
