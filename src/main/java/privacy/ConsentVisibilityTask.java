package privacy;

import animation.FocusHelper;

/**
 * Mode 0 hides the divider; any other mode shows detail only for a declined item with a note and
 * collapses it otherwise.
 */
public final class ConsentVisibilityTask implements Runnable {
    public final int mode;
    public final ConsentItem holder;

    public ConsentVisibilityTask(ConsentItem holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                FocusHelper.hide(this.holder.divider);
                return;
            default:
                if (holder.declineButton.isSelected() && !holder.note.isEmpty()) {
                    FocusHelper.expand(holder.detail, null);
                    return;
                } else {
                    FocusHelper.collapse(holder.detail, null);
                    return;
                }
        }
    }
}
