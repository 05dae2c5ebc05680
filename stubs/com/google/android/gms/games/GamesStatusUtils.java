// Stand-in for Play Games' GamesStatusUtils.
package com.google.android.gms.games;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesStatusUtils {
	public static void zza(TaskCompletionSource<?> source, int statusCode) {
		source.setException(ApiExceptionUtil.fromStatus(zzp.zza(statusCode)));
	}
}
