package app.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.ib;

/**
 * One class serves three dialog buttons. Kind 0 calls ib.h.a, kind 1 calls ib.h.b and any other
 * kind calls ib.h.c, each with the same JsResult, dialog and button index.
 */
public final class DialogResultListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public DialogResultListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ib.h.a(result, dialog, which);
                break;
            case 1:
                ib.h.b(result, dialog, which);
                break;
            default:
                ib.h.c(result, dialog, which);
        }
    }
}
