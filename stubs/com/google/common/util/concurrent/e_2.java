// Stand-in for Guava's AbstractExecutionThreadService delegate service (minified: q the outer service).
package com.google.common.util.concurrent;

public class e_2 {
    public Object q;
    private volatile boolean running;

    public void notifyStarted() {
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public void notifyStopped() {
        running = false;
    }

    public void notifyFailed(Throwable cause) {
        running = false;
    }
}
