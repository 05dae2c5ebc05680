package privacy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;

/**
 * Mode 0 opens the privacy page in a viewer app; any other mode closes the activity.
 */
public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyCenterActivity activity;

    public PrivacyLinkClickListener(PrivacyCenterActivity privacyCenterActivity, int i) {
        this.mode = i;
        this.activity = privacyCenterActivity;
    }

    public final void onClick(View v) {
        PrivacyCenterActivity privacyCenterActivity = this.activity;
        switch (this.mode) {
            case 0:
                String userIdKey = PrivacyCenterActivity.USER_ID_KEY;
                privacyCenterActivity.getClass();
                // startActivity throws ActivityNotFoundException if no app handles the VIEW
                // intent, and nothing here catches it.
                privacyCenterActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.studio.example/privacy")));
                return;
            default:
                String userIdKey2 = PrivacyCenterActivity.USER_ID_KEY;
                privacyCenterActivity.finish();
                return;
        }
    }
}
