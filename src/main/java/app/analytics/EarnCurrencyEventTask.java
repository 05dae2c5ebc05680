/*
 * Runnable that reports a virtual-currency gain: it writes a Crashlytics breadcrumb, then logs an
 * earn_virtual_currency Firebase Analytics event that names the currency emeralds and carries the
 * stored amount. It reads AppActivity.sActivity when it runs.
 */
package app.analytics;

import android.os.Bundle;

import com.zenrilix.finders.sweepers.AppActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

// Helper class for log sending requests
public final class EarnCurrencyEventTask implements Runnable
{
    public final int value;

    public EarnCurrencyEventTask(int value)
    {
        this.value = value;
    }

    @Override
    public final void run()
    {
        int value = this.value;
        FirebaseCrashlytics.getInstance().log("Send Earn Currency Event: value: " + value);

        Bundle eventArgs = new Bundle();
        eventArgs.putString("virtual_currency_name", "emeralds");
        // The int is widened to long for the Bundle, so 25 is sent as 25L.
        eventArgs.putLong("value", value);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
        analytics.logEvent("earn_virtual_currency", eventArgs);
    }
}
