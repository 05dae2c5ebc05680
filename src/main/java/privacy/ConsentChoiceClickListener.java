/*
 * Click handler for a consent item's accept button (mode 0) or decline button (any other mode) in
 * the GDPR dialog. It marks the pressed button selected and the other one unselected, collapses
 * the item with animation and reports it to the dialog through onItemAnswered. It then opens the
 * first item in the dialog's items array whose locked flag is false. Opening shows the divider and
 * animates the content open, and a chained ConsentSectionTask then expands the two buttons and
 * moves focus to the accept button.
 */
package privacy;

import android.view.View;

import com.zenrilix.finders.sweepers.R;
import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;

import animation.ExpandCollapseHelper;

public final class ConsentChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final GdprDialog dialog;
    public final ConsentItem item;

    public ConsentChoiceClickListener(GdprDialog dialog, ConsentItem item, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.item = item;
    }

    public final void onClick(View v) {
        ConsentItem consentItem = this.item;
        GdprDialog gdprDialog = this.dialog;
        switch (this.mode) {
            case 0:
                consentItem.acceptButton.setSelected(true);
                consentItem.declineButton.setSelected(false);
                consentItem.acceptButton.clearFocus();
                consentItem.animateCollapse();
                // onItemAnswered runs before the search below, so any change it makes to locked
                // flags decides which item opens next.
                gdprDialog.onItemAnswered(consentItem);
                // Open the first item that is not locked
                int i = 0;
                // If every item is locked, or itemCount is 0, nothing opens and the handler just
                // returns.
                while (i < gdprDialog.itemCount) {
                    ConsentItem nextItem = gdprDialog.items[i];
                    if (nextItem.locked) {
                        i++;
                    } else {
                        nextItem.expanded = false;
                        nextItem.divider.setVisibility(View.VISIBLE);
                        ExpandCollapseHelper.expand(nextItem.content, new ConsentSectionTask(nextItem, true, 0));
                        nextItem.arrow.setImageResource(R.drawable.arrow_face_down);
                        return;
                    }
                }
                return;
            default:
                consentItem.declineButton.setSelected(true);
                consentItem.acceptButton.setSelected(false);
                consentItem.declineButton.clearFocus();
                consentItem.animateCollapse();
                gdprDialog.onItemAnswered(consentItem);
                // Open the first item that is not locked
                int j = 0;
                while (j < gdprDialog.itemCount) {
                    ConsentItem nextItem = gdprDialog.items[j];
                    if (nextItem.locked) {
                        j++;
                    } else {
                        nextItem.expanded = false;
                        nextItem.divider.setVisibility(View.VISIBLE);
                        ExpandCollapseHelper.expand(nextItem.content, new ConsentSectionTask(nextItem, true, 0));
                        nextItem.arrow.setImageResource(R.drawable.arrow_face_down);
                        return;
                    }
                }
                return;
        }
    }
}
