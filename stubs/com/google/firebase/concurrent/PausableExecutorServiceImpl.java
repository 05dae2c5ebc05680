// Stand-in for firebase-common's PausableExecutorServiceImpl: while paused, tasks wait in order.
package com.google.firebase.concurrent;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PausableExecutorServiceImpl extends AbstractExecutorService implements PausableExecutorService {
    private final ExecutorService delegate;
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private volatile boolean paused;

    public PausableExecutorServiceImpl(boolean paused, ExecutorService delegate) {
        this.paused = paused;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        queue.offer(command);
        maybeEnqueueNext();
    }

    private synchronized void maybeEnqueueNext() {
        Runnable next;
        while (!paused && (next = queue.poll()) != null) {
            delegate.execute(next);
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
        maybeEnqueueNext();
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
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
