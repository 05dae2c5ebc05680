// Stand-in for Play services' BaseGmsClient.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
	public interface SignOutCallbacks {
		void onSignOutComplete();
	}
}
