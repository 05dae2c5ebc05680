/*
 * Bridges a result callback to the Tasks API: zbb completes the stored TaskCompletionSource with
 * the SaveAccountLinkingTokenResult when the status succeeds, and otherwise fails it with an
 * ApiException built from the status.
 */
package app.auth;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.auth_api.zbr;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SaveAccountLinkingTokenCallback extends zbr {
    public final TaskCompletionSource taskSource;

    public SaveAccountLinkingTokenCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zbb(Status status, SaveAccountLinkingTokenResult saveAccountLinkingTokenResult) {
        // Success is judged only by the status; the result object is passed through unchecked.
        if (status.isSuccess()) {
            this.taskSource.setResult(saveAccountLinkingTokenResult);
        } else {
            this.taskSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
