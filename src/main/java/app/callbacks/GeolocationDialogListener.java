package app.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib;

/**
 * Kind 0 routes to ib.h.a and any other kind to ib.h.b. The callback and origin fixed at
 * construction reach both, along with the dialog and the clicked button.
 */
public final class GeolocationDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationDialogListener(GeolocationPermissions.Callback callback, String origin, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ib.h.a(callback, origin, dialog, which);
                break;
            default:
                ib.h.b(callback, origin, dialog, which);
        }
    }
}
