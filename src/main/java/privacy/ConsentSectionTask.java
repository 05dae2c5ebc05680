/*
 * Runnable chain that finishes opening a consent item. Mode 0 expands the accept button, then the
 * decline button, passing a mode 1 task to that second expand call. Mode 1, when animate is true,
 * tells the parent that the accept button takes focus and requests focus on it, then expands the
 * detail view when the note is non-empty.
 */
package privacy;

import animation.ExpandCollapseHelper;

public final class ConsentSectionTask implements Runnable {
    public final boolean animate;
    public final int mode;
    public final ConsentItem holder;

    public ConsentSectionTask(ConsentItem holder, boolean animate, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.animate = animate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ExpandCollapseHelper.expand(holder.acceptButton, null);
                ExpandCollapseHelper.expand(holder.declineButton, new ConsentSectionTask(holder, this.animate, 1));
                return;
            default:
                if (this.animate) {
                    holder.acceptButton.getParent().requestChildFocus(holder.acceptButton, holder.acceptButton);
                    holder.acceptButton.requestFocus();
                }
                if (!holder.note.isEmpty()) {
                    ExpandCollapseHelper.expand(holder.detail, null);
                    return;
                }
                return;
        }
    }
}
