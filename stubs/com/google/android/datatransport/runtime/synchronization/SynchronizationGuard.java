// Stand-in for datatransport's SynchronizationGuard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
	<T> T runCriticalSection(CriticalSection<T> section);

	interface CriticalSection<T> {
		T execute();
	}
}
