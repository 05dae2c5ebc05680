// Stand-in for Play services' IStatusCallback.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface IStatusCallback {
	void onResult(Status status);

	abstract class Stub implements IStatusCallback {
	}
}
