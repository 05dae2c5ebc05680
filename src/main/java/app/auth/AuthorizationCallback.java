/*
 * Bridges a result callback to the Tasks API: zbb completes the stored TaskCompletionSource with
 * the AuthorizationResult when the status reports success, and otherwise fails it with an
 * ApiException built from that status.
 */
package app.auth;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.auth_api.zbh;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AuthorizationCallback extends zbh {
    public final TaskCompletionSource taskSource;

    public AuthorizationCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zbb(Status status, AuthorizationResult authorizationResult) {
        if (status.isSuccess()) {
            this.taskSource.setResult(authorizationResult);
        } else {
            // On failure the result argument is ignored.
            this.taskSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
