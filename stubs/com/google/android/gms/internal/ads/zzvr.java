// Stand-in for Google Mobile Ads' bundled ExoPlayer MediaSourceEventListener (zzvr).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface zzvr {
	void zzae(int index, zzvh periodId, zzvd data);

	void zzaf(int index, zzvh periodId, zzuy info, zzvd data);

	void zzag(int index, zzvh periodId, zzuy info, zzvd data);

	void zzah(int index, zzvh periodId, zzuy info, zzvd data, IOException error, boolean wasCanceled);

	void zzai(int index, zzvh periodId, zzuy info, zzvd data);
}
