// Stand-in for the Facebook SDK's bolts TaskCompletionSource.
package com.facebook.bolts;

public class TaskCompletionSource {
    /**
     * Always true in this stub; bolts gives false once the task is complete.
     */
    public boolean trySetResult(Object result) {
        return true;
    }
}
