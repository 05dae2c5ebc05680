// Stand-in for Play services' TaskUtil.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtil {
	public static void setResultOrApiException(Status status, TaskCompletionSource<Void> source) {
		setResultOrApiException(status, null, source);
	}

	public static <R> void setResultOrApiException(Status status, R result, TaskCompletionSource<R> source) {
		if (status.isSuccess()) {
			source.setResult(result);
		} else {
			source.setException(ApiExceptionUtil.fromStatus(status));
		}
	}
}
