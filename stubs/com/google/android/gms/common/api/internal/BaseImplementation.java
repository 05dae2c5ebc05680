// Stand-in for Play services' BaseImplementation.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public final class BaseImplementation {
	public interface ResultHolder<R> {
		void setResult(R result);

		void setFailedResult(Status status);
	}
}
