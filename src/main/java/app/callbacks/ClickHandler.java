/*
 * Click listener whose behaviour depends on mode: mode 0 forwards to o8.a, mode 1 finishes a
 * consent dialog, and other modes open a new consent dialog from a privacy-center screen. For mode
 * 1, first is the GdprDialog and second the Dialog to dismiss. For other modes, first is the
 * PrivacyCenterActivity and second a HashMap keyed by purpose names. The mode 1 path updates
 * GdprManager state and the dialog's doneClicked flag before dismissing, then runs queued tasks
 * before the dialog's own done task.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.zenrilix.finders.sweepers.R;
import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;
import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;
import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;
import com.inmobi.media.c8;
import com.inmobi.media.o8;

import java.util.HashMap;
import java.util.Set;

import tasks.ConsentDoneTask;

public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final Object first;
    public final Object second;

    public ClickHandler(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch (this.mode) {
            case 0:
                o8.a((o8) first, (c8) second, view);
                return;
            case 1:
                GdprDialog gdprDialog = (GdprDialog) first;
                // getClass() here only forces a NullPointerException when first is null, before
                // any GdprManager state changes.
                gdprDialog.getClass();
                GdprManager.setHasNotSeenDialog(false);
                gdprDialog.doneClicked = true;
                ((Dialog) second).dismiss();
                // Queued GdprManager tasks are started before onDoneTask; when no done task was
                // set, the click ends after the queued tasks.
                GdprManager.runQueuedTasks();
                Runnable doneTask = gdprDialog.onDoneTask;
                if (doneTask != null) {
                    doneTask.run();
                    return;
                }
                return;
            default:
                PrivacyCenterActivity activity = (PrivacyCenterActivity) first;
                activity.getClass();
                GdprDialog consentDialog = new GdprDialog();
                HashMap purposes = (HashMap) second;
                // Only the keys app_analytics and personalized_advertising add a card, each from
                // its own string-array resource. Other keys are ignored, so an empty map, or one
                // holding only unknown keys, shows a dialog with no cards.
                for (String key : (Set<String>) purposes.keySet()) {
                    key.getClass();
                    if (key.equals("app_analytics")) {
                        consentDialog.addCard(activity.getResources().getStringArray(R.array.consent_card_analytics));
                    } else if (key.equals("personalized_advertising")) {
                        consentDialog.addCard(activity.getResources().getStringArray(R.array.consent_card_advertising));
                    }
                }
                consentDialog.setPrivacyPolicyUrl("https://www.developer.example/privacy");
                // The same purposes map is handed to ConsentDoneTask for when the dialog
                // completes, and the dialog is shown under the fragment tag gdprDialog.
                consentDialog.setOnDoneTask(new ConsentDoneTask(29, activity, purposes)).show(activity.getFragmentManager(), "gdprDialog");
                return;
        }
    }
}
