/*
 * Runnable that looks up the device's advertising ID and shows it in the privacy center.
 * AdvertisingIdClient.getAdvertisingIdInfo blocks and may not be called on the main thread, so
 * this task belongs on a background thread. The ID is appended to the shared StringBuilder. A
 * UserIdDisplayTask posted with runOnUiThread on the host activity then puts the text into the
 * userId view. The modes differ only in the mode value they pass to the display task.
 */
package privacy;

import android.app.Activity;
import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class UserIdLoader implements Runnable {
    public final int mode;
    public final PrivacyCenterActivity activity;
    public final StringBuilder text;
    public final Activity host;
    public final ConstraintLayout root;

    public UserIdLoader(PrivacyCenterActivity activity, StringBuilder text, Activity host, ConstraintLayout root, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
        this.host = host;
        this.root = root;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity host = this.host;
        ConstraintLayout layout = this.root;
        Context context = this.activity;
        StringBuilder idBuilder = this.text;
        switch (this.mode) {
            case 0:
                context.getClass();
                // On any failure the builder keeps whatever it already held and the display step
                // still runs, so the view shows that text without an ID.
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                    idBuilder.append(advertisingIdInfo.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                host.runOnUiThread(new UserIdDisplayTask(layout, idBuilder, 1));
                return;
            default:
                context.getClass();
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                    idBuilder.append(advertisingIdInfo.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                host.runOnUiThread(new UserIdDisplayTask(layout, idBuilder, 0));
                return;
        }
    }
}
