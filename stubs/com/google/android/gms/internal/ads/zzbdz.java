// Stand-in for Google Mobile Ads' internal flags zzbdz (their defaults).
package com.google.android.gms.internal.ads;

public final class zzbdz {
	public static final Boolean zzkt = false;
	public static final Boolean zzlA = false;
	public static final Boolean zzey = false;
	public static final Boolean zzeC = false;
	public static final Boolean zzii = false;
	public static final Boolean zzij = false;
	public static final Boolean zziA = false;
	public static final Boolean zzgr = false;
	public static final Boolean zzjR = false;
	public static final Boolean zzjS = false;
	public static final Boolean zzbw = false;
}
