package concurrent;

import executor.SequentialExecutor;

import java.util.logging.Level;

/**
 * Runs the queued tasks of a SequentialExecutor one at a time (states 1 idle, 2 queuing,
 * 3 queued, 4 running).
 */
public final class QueueWorker implements Runnable {
    public final SequentialExecutor owner;

    public QueueWorker(SequentialExecutor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            workOnQueue();
        } catch (Error e) {
            // An Error returns the state to idle, so a later execute can start a worker again,
            // then is rethrown.
            synchronized (owner.queue) {
                owner.workerState = 1;
            }
            throw e;
        }
    }

    private void workOnQueue() {
        boolean interrupted = false;
        boolean started = false;
        try {
            while (true) {
                Runnable task;
                synchronized (owner.queue) {
                    if (!started) {
                        // State 4 means another worker is already running; this one leaves the
                        // queue alone.
                        if (owner.workerState == 4) {
                            return;
                        }
                        // Counted once per worker start, not per task.
                        owner.workerRunCount++;
                        owner.workerState = 4;
                        started = true;
                    }
                    task = (Runnable) owner.queue.poll();
                    if (task == null) {
                        // Idle is set under the lock, so a task added afterwards sees the worker
                        // has stopped.
                        owner.workerState = 1;
                        return;
                    }
                }
                // Clears the interrupt before each task so it does not leak into the next; it is
                // restored when the loop ends.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
