// Stand-in for Play services' GoogleApiClient.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {
	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
