/*
 * Adapts sign-out callbacks to the ResultHolder interface. Both setResult and setFailedResult only
 * call onSignOutComplete, so success and failure look the same and the result or Status passed in
 * is ignored.
 */
package app.games.callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutResultHolder implements BaseImplementation.ResultHolder {
    public final BaseGmsClient.SignOutCallbacks callbacks;

    public SignOutResultHolder(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
        this.callbacks = signOutCallbacks;
    }

    @Override
    public final void setFailedResult(Status status) {
        this.callbacks.onSignOutComplete();
    }

    @Override
    public final void setResult(Object result) {
        this.callbacks.onSignOutComplete();
    }
}
