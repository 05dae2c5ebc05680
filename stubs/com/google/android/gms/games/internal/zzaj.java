// Stand-in for Play Games' internal client zzaj.
package com.google.android.gms.games.internal;

import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzaj {
	public static void f(zzaj client, TaskCompletionSource<?> source) {
		GamesStatusUtils.zza(source, 10003);
	}
}
