// Stand-in for firebase-common's LimitedConcurrencyExecutor (under its renamed name).
package executors;

import java.util.concurrent.Semaphore;

public class LimitedExecutor {
    public Semaphore permits;

    public void scheduleNext() {
    }
}
