/*
 * Dialog click listener with an empty body, so a click runs no code of its own.
 */
package privacy;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
    }
}
