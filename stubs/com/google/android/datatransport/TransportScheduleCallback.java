// Stand-in for datatransport's TransportScheduleCallback.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
	void onSchedule(Exception error);
}
