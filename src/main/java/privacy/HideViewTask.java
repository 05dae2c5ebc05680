package privacy;

import android.view.View;

/**
 * Mode 0 hides the view and any other mode restores a wrap-content height; in both, onEnd runs
 * last if present.
 */
public final class HideViewTask implements Runnable {
    public final int mode;
    public final View view;
    public final Runnable onEnd;

    public HideViewTask(View view, Runnable runnable, int i) {
        this.mode = i;
        this.view = view;
        this.onEnd = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // 8 is View.GONE, so the view also gives up its layout space.
                this.view.setVisibility(8);
                Runnable runnable = this.onEnd;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                // Let the view size itself to its content again
                this.view.getLayoutParams().height = -2;
                Runnable runnable2 = this.onEnd;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
        }
    }
}
