/*
 * Adapts a status-only callback stub to the Tasks API: onResult hands the status to TaskUtil,
 * which completes the stored TaskCompletionSource on success or fails it with an ApiException.
 */
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    public StatusCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.taskSource);
    }
}
