// Stand-in for lifecycle's internal DispatchQueue (lifecycle is not in the build): its minified queue field d.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public final class DispatchQueue {
    public final Queue<Runnable> d = new ArrayDeque<>();

    public void drainQueue() {
        Runnable runnable;
        while ((runnable = d.poll()) != null) {
            runnable.run();
        }
    }
}
