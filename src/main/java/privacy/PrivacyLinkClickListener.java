/*
 * Click handler for the privacy center screen. Mode 0 starts an ACTION_VIEW intent for a fixed
 * privacy web address and leaves the choice of app to the system. Any other mode closes the
 * activity with finish.
 */
package privacy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;

public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyCenterActivity activity;

    public PrivacyLinkClickListener(PrivacyCenterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.studio.example/privacy")));
                return;
            default:
                activity.finish();
                return;
        }
    }
}
