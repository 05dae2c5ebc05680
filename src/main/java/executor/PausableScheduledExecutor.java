/*
 * Adds pause control to a forwarding scheduled executor. The superclass receives both the pausable
 * service and the scheduler, while pause, resume and isPaused go straight to the pausable service.
 * Periodic scheduling is not offered.
 */
package executor;

import com.google.firebase.concurrent.PausableExecutorService;
import com.google.firebase.concurrent.PausableScheduledExecutorService;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduledExecutor extends ForwardingScheduledExecutor
        implements PausableScheduledExecutorService {
    /**
     * Kept here with its pausable type so the three pause methods can reach it.
     */
    public final PausableExecutorService pausableService;

    public PausableScheduledExecutor(PausableExecutorService pausableService, ScheduledExecutorService scheduler) {
        super(pausableService, scheduler);
        this.pausableService = pausableService;
    }

    @Override
    public final boolean isPaused() {
        return this.pausableService.isPaused();
    }

    @Override
    public final void pause() {
        this.pausableService.pause();
    }

    @Override
    public final void resume() {
        this.pausableService.resume();
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Fixed-rate and fixed-delay scheduling both throw, so only one-shot scheduling calls can
        // be made through this type.
        throw new UnsupportedOperationException();
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }
}
