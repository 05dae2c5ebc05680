/*
 * Runnable that logs a custom Firebase Analytics event named by the category string, after writing
 * a matching Crashlytics breadcrumb. Kinds 0 and 1 follow the same steps and differ only in the
 * breadcrumb prefix: action, label and value each go into both the breadcrumb and the bundle only
 * when they are not blank. Any other kind is a plain event whose four strings are read from
 * rotated fields, and there action and label are always written. The Firebase instance comes from
 * AppActivity.sActivity on each run.
 */
package app.analytics;

import android.os.Bundle;

import com.zenrilix.finders.sweepers.AppActivity;
import com.google.android.gms.common.util.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

// Helper class for log sending requests
public final class StringEventTask implements Runnable
{
    /**
     * Kinds 0 and 1 take the timed paths; any other value, such as 2 or -1, takes the plain-event
     * path.
     */
    public final int kind;
    /**
     * For kinds 0 and 1, these four fields hold what their names say; the plain-event path reads
     * them in rotated order.
     */
    public final String action;
    public final String label;
    public final String value;
    public final String category;

    public StringEventTask(String action, String label, String value, String category, int kind)
    {
        this.kind = kind;
        this.action = action;
        this.label = label;
        this.value = value;
        this.category = category;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            // Timed Event Start
            case 0:
            {
                String action = this.action;
                // An action of only spaces counts as blank and is left out of both the breadcrumb
                // and the bundle, not sent as spaces.
                boolean actionEnabled = !Strings.isEmptyOrWhitespace(action);
                String label = this.label;
                boolean labelEnabled = !Strings.isEmptyOrWhitespace(label);
                String value = this.value;
                boolean valueEnabled = !Strings.isEmptyOrWhitespace(value);
                String category = this.category;
                // Category is always included because it becomes the event name. For example,
                // category shop, action open and a blank label and value give "Send Timed Event:
                // category: shop action: open".
                String logHeader = "Send Timed Event: category: " + category;
                if (actionEnabled)
                {
                    logHeader += " action: " + action;
                }
                if (labelEnabled)
                {
                    logHeader += " label: " + label;
                }
                if (valueEnabled)
                {
                    logHeader += " value: " + value;
                }
                FirebaseCrashlytics.getInstance().log(logHeader);

                Bundle eventArgs = new Bundle();
                // Each key is added to the bundle under the same blank checks used for the
                // breadcrumb, so the two always match.
                if (actionEnabled)
                {
                    eventArgs.putString("action", action);
                }
                if (labelEnabled)
                {
                    eventArgs.putString("label", label);
                }
                if (valueEnabled)
                {
                    eventArgs.putString("value", value);
                }
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                // Start and stop log under the same event name with the same bundle keys, so
                // Firebase sees no difference between them; only the Crashlytics prefix tells them
                // apart.
                analytics.logEvent(category, eventArgs);
                return;
            }

            // Timed Event Stop
            case 1:
            {
                String action = this.action;
                boolean actionEnabled = !Strings.isEmptyOrWhitespace(action);
                String label = this.label;
                boolean labelEnabled = !Strings.isEmptyOrWhitespace(label);
                String value = this.value;
                boolean valueEnabled = !Strings.isEmptyOrWhitespace(value);
                String category = this.category;
                // This prefix is the only line that differs from the start branch.
                String logHeader = "Stop Timed Event: category: " + category;
                if (actionEnabled)
                {
                    logHeader += " action: " + action;
                }
                if (labelEnabled)
                {
                    logHeader += " label: " + label;
                }
                if (valueEnabled)
                {
                    logHeader += " value: " + value;
                }
                FirebaseCrashlytics.getInstance().log(logHeader);

                Bundle eventArgs = new Bundle();
                if (actionEnabled)
                {
                    eventArgs.putString("action", action);
                }
                if (labelEnabled)
                {
                    eventArgs.putString("label", label);
                }
                if (valueEnabled)
                {
                    eventArgs.putString("value", value);
                }
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                analytics.logEvent(category, eventArgs);
                return;
            }

            // Event Send
            default:
            {
                // sendEvent passes its arguments in the order value, category, action, label, so
                // here the fields action, label, value and category hold the event's value,
                // category, action and label. Only the value is optional.
                String value = this.action;
                // A blank value is dropped from both the breadcrumb and the bundle.
                boolean valueEnabled = !Strings.isEmptyOrWhitespace(value);
                String category = this.label;
                String action = this.value;
                String label = this.category;
                if (valueEnabled)
                {
                    FirebaseCrashlytics.getInstance().log("Send Event: category: " + category + " action: " + action + " label: " + label + " value: " + value);
                }
                else
                {
                    FirebaseCrashlytics.getInstance().log("Send Event: category: " + category + " action: " + action + " label: " + label);
                }

                Bundle eventArgs = new Bundle();
                // These two are stored with no blank check, unlike value.
                eventArgs.putString("action", action);
                eventArgs.putString("label", label);
                if (valueEnabled)
                {
                    eventArgs.putString("value", value);
                }
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                // As in the timed paths, the category string is used as the Firebase event name.
                analytics.logEvent(category, eventArgs);
                return;
            }
        }
    }
}
