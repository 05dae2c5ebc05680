// Stand-in for Play Games' provider holder zzb.
package com.google.android.gms.games.internal;

import com.google.android.gms.internal.games_v2.zzan;

public abstract class zzb {
	public abstract zzan zzb();
}
