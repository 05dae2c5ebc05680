package privacy;

import android.content.DialogInterface;

import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Performs no action; a click leaves only what the dialog itself does.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        String userIdKey = PrivacyCenterActivity.USER_ID_KEY;
    }
}
