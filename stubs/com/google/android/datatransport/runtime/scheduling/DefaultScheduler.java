// Stand-in for datatransport's DefaultScheduler (its private LOG, backendRegistry and guard as the code reads them).
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.logging.Logger;

public class DefaultScheduler {
	public static final Logger LOG = Logger.getLogger("DefaultScheduler");
	public final BackendRegistry backendRegistry;
	public final SynchronizationGuard guard;

	public DefaultScheduler(BackendRegistry backendRegistry, SynchronizationGuard guard) {
		this.backendRegistry = backendRegistry;
		this.guard = guard;
	}
}
