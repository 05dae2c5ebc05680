/*
 * Global layout listener that calls GdprDialog.adjustDialogSize with the stored dialog on every
 * layout pass of the tree it is registered on, so the dialog size follows each new layout.
 */
package privacy;

import android.app.Dialog;
import android.view.ViewTreeObserver;

import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;

public final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Dialog dialog;
    public final GdprDialog gdprDialog;

    public DialogLayoutListener(GdprDialog gdprDialog, Dialog dialog) {
        this.gdprDialog = gdprDialog;
        this.dialog = dialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.gdprDialog.adjustDialogSize(this.dialog);
    }
}
