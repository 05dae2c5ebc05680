package executors;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The future of a scheduled task: completed by its Completer, timed and cancelled through the
 * scheduler's own future.
 */
public final class ResultFuture extends AbstractFuture<Object> implements ScheduledFuture<Object> {
    /**
     * Volatile because it is set by the scheduling thread and read by whichever thread cancels.
     */
    public volatile ScheduledFuture upstream;

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    protected void afterDone() {
        ScheduledFuture scheduled = upstream;
        // Only a cancel reaches the scheduler; normal completion leaves it alone.
        if (scheduled != null && isCancelled()) {
            scheduled.cancel(wasInterrupted());
        }
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Needs upstream set; before schedule returns this throws NullPointerException.
        return upstream.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed other) {
        return upstream.compareTo(other);
    }
}
