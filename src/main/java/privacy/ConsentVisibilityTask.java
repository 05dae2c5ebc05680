/*
 * Runnable steps for a consent item's animated close. Mode 0 hides the divider. Any other mode
 * expands the detail view when the decline button is selected and the note is non-empty, and
 * collapses it otherwise, the same rule ConsentItem.collapse applies without animation.
 */
package privacy;

import animation.ExpandCollapseHelper;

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
                ExpandCollapseHelper.hide(this.holder.divider);
                return;
            default:
                if (holder.declineButton.isSelected() && !holder.note.isEmpty()) {
                    ExpandCollapseHelper.expand(holder.detail, null);
                    return;
                } else {
                    ExpandCollapseHelper.collapse(holder.detail, null);
                    return;
                }
        }
    }
}
