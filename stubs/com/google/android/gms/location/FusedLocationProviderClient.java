// Stand-in for play-services-location's FusedLocationProviderClient.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
	Task<Void> removeLocationUpdates(LocationCallback callback);
}
