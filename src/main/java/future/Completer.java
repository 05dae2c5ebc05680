package future;

import executors.ResultFuture;

/**
 * The handle through which a scheduled task completes its future.
 */
public final class Completer {
    public final ResultFuture future;

    /**
     * Made together with its ResultFuture in schedule, one per scheduled task.
     */
    public Completer(ResultFuture future) {
        this.future = future;
    }
}
