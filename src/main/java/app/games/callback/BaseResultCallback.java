/*
 * Base for callbacks that report to a SignOutResultHolder, kept as a ResultHolder field. The
 * constructor throws a NullPointerException with the given message if the holder is null.
 */
package app.games.callback;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.internal.zza;

public abstract class BaseResultCallback extends zza {
    public final BaseImplementation.ResultHolder resultHolder;

    public BaseResultCallback(SignOutResultHolder signOutResultHolder) {
        this.resultHolder = Preconditions.checkNotNull(signOutResultHolder, "Holder must not be null");
    }
}
