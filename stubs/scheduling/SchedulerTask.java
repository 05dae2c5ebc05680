// Stand-in for datatransport's DefaultScheduler critical-section lambda (renamed).
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SchedulerTask implements SynchronizationGuard.CriticalSection<Object> {
	public final DefaultScheduler scheduler;
	public final TransportContext transportContext;
	public final EventInternal event;
	public final int kind;

	public SchedulerTask(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event, int kind) {
		this.scheduler = scheduler;
		this.transportContext = transportContext;
		this.event = event;
		this.kind = kind;
	}

	@Override
	public Object execute() {
		return null;
	}
}
