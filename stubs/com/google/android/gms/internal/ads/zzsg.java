// Stand-in for Google Mobile Ads' bundled ExoPlayer DrmSessionEventListener.EventDispatcher (zzsg).
package com.google.android.gms.internal.ads;

public class zzsg {
	public zzvh zzb;
}
