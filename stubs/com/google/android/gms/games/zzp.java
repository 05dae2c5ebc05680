// Stand-in for Play Games' status factory zzp.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;

public final class zzp {
	public static Status zza(int statusCode) {
		return new Status(statusCode);
	}
}
