// Stand-in for datatransport's DefaultScheduler critical-section lambda (renamed).
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SchedulerTask implements SynchronizationGuard.CriticalSection<Object> {
	public SchedulerTask(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event, int kind) {
	}

	@Override
	public Object execute() {
		// Stores nothing here; DefaultScheduler persists the event and schedules its upload.
		return null;
	}
}
