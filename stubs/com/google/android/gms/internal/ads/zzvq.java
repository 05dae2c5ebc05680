// Stand-in for Google Mobile Ads' bundled ExoPlayer MediaSourceEventListener.EventDispatcher (zzvq).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzvq {
	public zzvh zzb;

	public void zzc(zzvd data) {
	}

	public void zzd(zzuy info, zzvd data) {
	}

	public void zze(zzuy info, zzvd data) {
	}

	public void zzf(zzuy info, zzvd data, IOException error, boolean wasCanceled) {
	}

	public void zzg(zzuy info, zzvd data) {
	}
}
