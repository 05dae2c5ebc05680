/*
 * Turns a zbb callback carrying a status and a PendingIntent into completion of the stored
 * TaskCompletionSource, which gets the intent on success or an ApiException otherwise.
 */
package app.auth;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api.zbn;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class HintIntentCallback extends zbn {
    public final TaskCompletionSource taskSource;

    public HintIntentCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zbb(Status status, PendingIntent pendingIntent) {
        // Only a successful status makes the PendingIntent the task result.
        TaskUtil.setResultOrApiException(status, pendingIntent,
                taskSource);
    }
}
