package privacy;

import android.view.View;

import com.zenrilix.finders.sweepers.R;
import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;

import animation.FocusHelper;

/**
 * Mode 0 handles accept and any other mode decline; both then open the first unlocked item.
 */
public final class ConsentChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final GdprDialog dialog;
    public final ConsentItem item;

    public ConsentChoiceClickListener(GdprDialog gdprDialog, ConsentItem consentItem, int i) {
        this.mode = i;
        this.dialog = gdprDialog;
        this.item = consentItem;
    }

    public final void onClick(View v) {
        ConsentItem consentItem = this.item;
        GdprDialog gdprDialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = GdprDialog.dialogState;
                gdprDialog.getClass();
                // Exactly one button ends up selected; collapse and ConsentVisibilityTask read
                // declineButton.isSelected().
                consentItem.acceptButton.setSelected(true);
                consentItem.declineButton.setSelected(false);
                consentItem.acceptButton.clearFocus();
                // The answered item collapses before it is reported to the dialog.
                consentItem.animateCollapse();
                gdprDialog.onItemAnswered(consentItem);
                // Open the first item that is not locked
                int i2 = 0;
                // Scans from index 0 up to itemCount; if every item is locked, nothing is opened.
                while (i2 < gdprDialog.itemCount) {
                    ConsentItem consentItem2 = gdprDialog.items[i2];
                    if (consentItem2.locked) {
                        i2++;
                    } else {
                        // false marks the item as open, the same as ConsentItem.expand does.
                        consentItem2.expanded = false;
                        consentItem2.divider.setVisibility(View.VISIBLE);
                        // With animate true, focus moves to the accept button once both buttons
                        // have expanded.
                        FocusHelper.expand(consentItem2.content, new ConsentSectionTask(consentItem2, true, 0));
                        consentItem2.arrow.setImageResource(R.drawable.arrow_face_down);
                        return;
                    }
                }
                return;
            default:
                int i3 = GdprDialog.dialogState;
                gdprDialog.getClass();
                // Same steps as the accept branch with the two buttons' roles swapped.
                consentItem.declineButton.setSelected(true);
                consentItem.acceptButton.setSelected(false);
                consentItem.declineButton.clearFocus();
                consentItem.animateCollapse();
                gdprDialog.onItemAnswered(consentItem);
                // Open the first item that is not locked
                int i4 = 0;
                while (i4 < gdprDialog.itemCount) {
                    ConsentItem consentItem3 = gdprDialog.items[i4];
                    if (consentItem3.locked) {
                        i4++;
                    } else {
                        consentItem3.expanded = false;
                        consentItem3.divider.setVisibility(View.VISIBLE);
                        FocusHelper.expand(consentItem3.content, new ConsentSectionTask(consentItem3, true, 0));
                        consentItem3.arrow.setImageResource(R.drawable.arrow_face_down);
                        return;
                    }
                }
                return;
        }
    }
}
