// Stand-in for Play Games v2's client factory zzak.
package com.google.android.gms.internal.games_v2;

public abstract class zzak {
	public abstract zzaj zza();
}
