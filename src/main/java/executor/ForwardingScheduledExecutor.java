package executor;

import app.callbacks.ReflectiveCallable;
import executors.ResultFuture;
import future.Completer;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on delegate; scheduled tasks wait on scheduler and then run on delegate.
 */
public abstract class ForwardingScheduledExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    public final ExecutorService delegate;
    public final ScheduledExecutorService scheduler;

    public ForwardingScheduledExecutor(ExecutorService delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable command) {
        // Runs directly on delegate; the scheduler is used only for delayed tasks.
        delegate.execute(command);
    }

    @Override
    public ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // The callable Executors.callable returns gives a null result.
        return schedule(Executors.callable(command), delay, unit);
    }

    @Override
    public ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        ResultFuture future = new ResultFuture();
        // The caller gets the ResultFuture, not the scheduler's; cancelling it reaches the
        // scheduled task through afterDone.
        future.upstream = scheduler.schedule(new ReflectiveCallable(this, callable, new Completer(future), 1), delay, unit);
        return future;
    }

    @Override
    public void shutdown() {
        // Only delegate is shut down; the scheduler and its pending delays are not touched.
        delegate.shutdown();
    }

    @Override
    public java.util.List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
