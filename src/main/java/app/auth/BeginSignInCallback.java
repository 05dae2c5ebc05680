/*
 * Completes the stored TaskCompletionSource when zbb delivers a status and a BeginSignInResult,
 * letting TaskUtil choose between setting the result and failing the task with an ApiException.
 */
package app.auth;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api.zbk;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BeginSignInCallback extends zbk {

    public final TaskCompletionSource taskSource;

    public BeginSignInCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zbb(Status status, BeginSignInResult beginSignInResult) {
        // TaskUtil sets the result only for a successful status.
        TaskUtil.setResultOrApiException(status,
                beginSignInResult, taskSource);
    }
}
