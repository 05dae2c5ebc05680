/*
 * Completes the stored TaskCompletionSource when zbb delivers a status and a SavePasswordResult,
 * letting TaskUtil set the result on success or fail the task with an ApiException.
 */
package app.auth;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api.zbt;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SavePasswordCallback extends zbt {

    public final TaskCompletionSource taskSource;

    public SavePasswordCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zbb(Status status, SavePasswordResult savePasswordResult) {
        // On a failed status the result argument is not used.
        TaskUtil.setResultOrApiException(status, savePasswordResult,
                taskSource);
    }
}
