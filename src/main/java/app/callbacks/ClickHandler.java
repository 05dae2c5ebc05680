package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;
import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;
import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;
import com.inmobi.media.c8;
import com.inmobi.media.o8;

import java.util.HashMap;
import java.util.Set;

import tasks.ConsentDoneTask;

/**
 * Click listener whose two Object slots are cast differently per mode. If a slot has the wrong
 * type, the click throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final Object first;
    public final Object second;

    public ClickHandler(int i, Object first, Object second) {
        this.mode = i;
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
                int marker = GdprDialog.initMarker;
                GdprDialog gdprDialog = (GdprDialog) first;
                // getClass() throws NullPointerException here if first is null.
                gdprDialog.getClass();
                // The seen flag and doneClicked are set and the dialog is dismissed before the
                // queued tasks and the done task run.
                GdprManager.setHasNotSeenDialog(false);
                gdprDialog.doneClicked = true;
                ((Dialog) second).dismiss();
                GdprManager.runQueuedTasks();
                Runnable runnable = gdprDialog.onDoneTask;
                // With no done task set, the click ends after the queued tasks run.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                String str = PrivacyCenterActivity.USER_ID_KEY;
                PrivacyCenterActivity activity = (PrivacyCenterActivity) first;
                activity.getClass();
                GdprDialog consentDialog = new GdprDialog();
                HashMap hashMap = (HashMap) second;
                // Only the map's keys are read. Unknown keys add no card, and an empty map shows a
                // dialog with no cards.
                for (String key : (Set<String>) hashMap.keySet()) {
                    key.getClass();
                    if (key.equals("app_analytics")) {
                        consentDialog.addCard(activity.getResources().getStringArray(2130903042));
                    } else if (key.equals("personalized_advertising")) {
                        consentDialog.addCard(activity.getResources().getStringArray(2130903043));
                    }
                }
                consentDialog.setPrivacyPolicyUrl("https://www.developer.example/privacy");
                // The done task receives the same activity and map that built the dialog.
                consentDialog.setOnDoneTask(new ConsentDoneTask(29, activity, hashMap)).show(activity.getFragmentManager(), "gdprDialog");
                return;
        }
    }
}
