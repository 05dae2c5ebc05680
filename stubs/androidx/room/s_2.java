// Stand-in for Room's RoomTrackingLiveData (minified).
package androidx.room;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class s_2 {
    public final AtomicBoolean q = new AtomicBoolean();
    public boolean m;
    public Database l;
    public Runnable t;

    /**
     * Always false here, whatever observers exist, unlike LiveData.
     */
    public boolean hasActiveObservers() {
        return false;
    }

    /** The database's executors. */
    public static final class Database {
        public Executor transactionExecutor;
        public Executor queryExecutor;
    }
}
