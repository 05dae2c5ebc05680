// Stand-in for Google Mobile Ads' bundled ExoPlayer TrackGroupArray (zzxk).
package com.google.android.gms.internal.ads;

public class zzxk {
	public int zzc;
}
