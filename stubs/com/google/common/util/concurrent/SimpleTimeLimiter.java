// Stand-in for Guava's SimpleTimeLimiter, replacing the served class: the code calls its throwCause, which is private there.
package com.google.common.util.concurrent;

public final class SimpleTimeLimiter {
    /**
     * Ignores combineStackTraces, which Guava uses to join the stack traces.
     */
    public static Exception throwCause(Exception e, boolean combineStackTraces) throws Exception {
        Throwable cause = e.getCause();
        if (cause instanceof Exception) {
            throw (Exception) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw e;
    }
}
