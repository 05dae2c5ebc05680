// Stand-in for the Facebook SDK's bolts CancellationTokenSource (minified: b its lock, f the scheduled cancellation).
package com.facebook.bolts;

public final class CancellationTokenSource {
    public final Object b = new Object();
    public Object f;

    public void cancel() {
    }
}
