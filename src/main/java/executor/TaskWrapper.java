/*
 * Wraps a Runnable with one of several small policies selected by kind. SequentialExecutor uses
 * kind 0 to give each queued task a distinct wrapper object.
 */
package executor;

import android.os.Process;

import com.google.android.datatransport.runtime.logging.Logging;

/**
 * Behaviour depends on kind. Kinds 0 and 2 run the task unchanged. Kind 1 logs and swallows
 * exceptions. Any other kind resets thread priority to the default before running.
 */
public final class TaskWrapper implements Runnable {
    public final int kind;
    public final Runnable delegate;

    public TaskWrapper(int kind, Runnable delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.delegate.run();
                return;
            case 1:
                try {
                    this.delegate.run();
                } catch (Exception e) {
                    Logging.e("Executor", "Background execution failure.", e);
                }
                return;
            case 2:
                this.delegate.run();
                return;
            default:
                // Changes the priority of the current thread and does not restore it after the
                // delegate returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                this.delegate.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Kinds 0 and 2 show the delegate's text so logs name the real task. Every other kind
        // falls back to Object's identity string.
        switch (this.kind) {
            case 0:
                return this.delegate.toString();
            case 2:
                return this.delegate.toString();
            default:
                return super.toString();
        }
    }
}
