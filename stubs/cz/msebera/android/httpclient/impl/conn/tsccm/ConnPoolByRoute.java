// Stand-in for cz.msebera HttpClient's ConnPoolByRoute, replacing the served class: the code needs its minified lock `a` and the protected getEntryBlocking.
package cz.msebera.android.httpclient.impl.conn.tsccm;

import cz.msebera.android.httpclient.conn.ConnectionPoolTimeoutException;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ConnPoolByRoute {
	public final Lock a = new ReentrantLock();

	/**
	 * Always throws here; HttpClient instead waits up to the timeout for a free entry.
	 */
	public BasicPoolEntry getEntryBlocking(HttpRoute route, Object state, long timeout, TimeUnit unit, WaitingThreadAborter aborter) throws ConnectionPoolTimeoutException, InterruptedException {
		throw new ConnectionPoolTimeoutException("Timeout waiting for connection from pool");
	}
}
