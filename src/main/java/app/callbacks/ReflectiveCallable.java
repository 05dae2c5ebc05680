/*
 * Callable that dispatches on mode. Mode 0 calls re.a. Mode 1 submits a TaskRunnable, wrapping a
 * callable and a Completer, to a ForwardingScheduledExecutor's delegate. Other modes invoke a
 * reflected Method on a receiver with an argument array. Every throwable, checked or not, leaves
 * call unchanged through rethrowUnchecked rather than being wrapped, even though call declares no
 * exceptions.
 */
package app.callbacks;

import app.util.TaskRunnable;
import executor.ForwardingScheduledExecutor;
import future.Completer;

import com.google.common.util.concurrent.SimpleTimeLimiter;
import com.inmobi.media.e5_2;
import com.inmobi.media.re;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class ReflectiveCallable implements Callable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public ReflectiveCallable(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            switch (this.mode) {
                case 0:
                    return re.a((re) this.first, (String) this.second, (e5_2) this.third);
                case 1:
                    ForwardingScheduledExecutor scheduledExecutor = (ForwardingScheduledExecutor) this.first;
                    // getClass() only forces a NullPointerException for a null executor; it is
                    // rethrown unchanged below.
                    scheduledExecutor.getClass();
                    Callable callable = (Callable) this.second;
                    Completer completer = (Completer) this.third;
                    // Whatever the delegate's submit returns becomes call's result, so the caller
                    // gets the submission handle rather than the wrapped callable's value.
                    return scheduledExecutor.delegate.submit(new TaskRunnable(20, callable, completer));
                default:
                    Method method = (Method) this.first;
                    Object receiver = this.second;
                    Object[] args = (Object[]) this.third;
                    try {
                        return method.invoke(receiver, args);
                    } catch (InvocationTargetException e) {
                        // Hands the wrapped cause to SimpleTimeLimiter.throwCause, so the invoked
                        // method's own exception propagates instead of the reflection wrapper.
                        SimpleTimeLimiter.throwCause(e, false);
                        throw null;
                    }
            }
        } catch (Throwable th) {
            // This catch covers every branch, so exceptions from re.a and submit also pass through
            // unchanged.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
