// Stand-in for Guava's AbstractScheduledService task (minified: r its lock, p the running iteration, t the service).
package com.google.common.util.concurrent;

import java.util.concurrent.locks.ReentrantLock;

public class C_2 {
    /** The scheduled iteration. */
    public interface Cancellable {
        boolean isCancelled();

        void cancel(boolean mayInterruptIfRunning);
    }

    public final ReentrantLock r = new ReentrantLock();
    public Cancellable p;
    public AbstractScheduledService t;

    public void notifyFailed(Throwable cause) {
    }
}
