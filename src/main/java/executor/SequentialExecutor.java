/*
 * Runs submitted tasks one at a time on a backing executor through a shared queue that a single
 * QueueWorker drains. The queue, workerState and workerRunCount are read and written under the
 * queue's lock, apart from one quick unlocked state check. execute() enqueues the task and, when
 * the state is neither 3 nor 4, submits the worker and then tries to move the state from 2 to 3.
 */
package executor;

import com.google.android.gms.common.internal.Preconditions;

import concurrent.QueueWorker;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor executor;
    public final ArrayDeque queue = new ArrayDeque();
    /**
     * Starts at 1. execute() sets it to 2 and may change it from 2 to 3.
     */
    public int workerState = 1;
    public long workerRunCount = 0;
    public final QueueWorker worker = new QueueWorker(this);

    public SequentialExecutor(Executor executor) {
        Preconditions.checkNotNull(executor);
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        long runCount;
        TaskWrapper taskWrapper;
        synchronized (this.queue) {
            int state = this.workerState;
            // The worker is already scheduled or active, so the raw task is only enqueued and no
            // new submission is made.
            if (state == 4 || state == 3) {
                this.queue.add(runnable);
                return;
            }
            runCount = this.workerRunCount;
            // A fresh kind-0 wrapper gives this submission its own identity, so
            // removeLastOccurrence can remove exactly this entry if submission fails.
            taskWrapper = new TaskWrapper(0, runnable);
            this.queue.add(taskWrapper);
            this.workerState = 2;
        }
        try {
            this.executor.execute(this.worker);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int state = this.workerState;
                // A rejection is swallowed only when the task could not be taken back out of the queue
                boolean removed = (state == 1 || state == 2) && this.queue.removeLastOccurrence(taskWrapper);
                // Failures other than rejection are always rethrown.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // Unlocked fast path. The state and run count are checked again under the lock, so the
        // change to 3 happens only if nothing else has touched them since this call read the
        // count.
        if (this.workerState != 2) {
            return;
        }
        synchronized (this.queue) {
            if (this.workerRunCount == runCount && this.workerState == 2) {
                this.workerState = 3;
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.executor + "}";
    }
}
