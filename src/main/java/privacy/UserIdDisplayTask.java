/*
 * Runnable that writes the accumulated text into the userId TextView found under the root layout.
 * Both modes take identical branches, so the mode value does not change the result. It touches
 * views, so it has to run on the UI thread, which UserIdLoader arranges with runOnUiThread.
 */
package privacy;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrilix.finders.sweepers.R;

public final class UserIdDisplayTask implements Runnable {
    public final int mode;
    public final ConstraintLayout root;
    public final StringBuilder text;

    public UserIdDisplayTask(ConstraintLayout root, StringBuilder text, int mode) {
        this.mode = mode;
        this.root = root;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StringBuilder sb = this.text;
        View view = this.root;
        switch (this.mode) {
            case 0:
                ((TextView) view.findViewById(R.id.userId)).setText(sb.toString());
                return;
            default:
                ((TextView) view.findViewById(R.id.userId)).setText(sb.toString());
                return;
        }
    }
}
