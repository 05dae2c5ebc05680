// Stand-in for Crashlytics' Utils.callTask continuation (renamed): passes a task's outcome to the source.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultForwarder implements Continuation<Object, Void> {
    private final TaskCompletionSource<Object> source;

    public ResultForwarder(TaskCompletionSource source, int kind) {
        this.source = source;
    }

    @Override
    public Void then(Task<Object> task) {
        if (task.isSuccessful()) source.setResult(task.getResult());
        else if (task.getException() != null) source.setException(task.getException());
        return null;
    }
}
