package com.brisato.lib.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the download progress stops the download and closes, as the stop button of kind 0 does.
 */
public final class UpdateKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Must be set before a back press, or the stop action gets null.
     */
    public DownloadVerifier owner;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The down press and other keys go to the dialog's normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        // Built fresh on each back press, as the stop button of kind 0.
        UpdateDialogClickListener stop = new UpdateDialogClickListener(0);
        stop.manager = owner;
        stop.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        // Consuming the up keeps the dialog's own back handling from running as well.
        return true;
    }
}
