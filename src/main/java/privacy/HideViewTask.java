/*
 * Runnable that finishes a view change and then runs an optional onEnd callback. Mode 0 sets the
 * view GONE; any other mode resets its layout height to WRAP_CONTENT.
 */
package privacy;

import android.view.View;
import android.view.ViewGroup;

public final class HideViewTask implements Runnable {
    public final int mode;
    public final View view;
    public final Runnable onEnd;

    public HideViewTask(View view, Runnable onEnd, int mode) {
        this.mode = mode;
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The view also gives up its layout space.
                this.view.setVisibility(View.GONE);
                // When onEnd is given it runs after the view change, so it sees the view already
                // gone.
                if (this.onEnd != null) {
                    this.onEnd.run();
                    return;
                }
                return;
            default:
                // Let the view size itself to its content again
                this.view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (this.onEnd != null) {
                    this.onEnd.run();
                    return;
                }
                return;
        }
    }
}
