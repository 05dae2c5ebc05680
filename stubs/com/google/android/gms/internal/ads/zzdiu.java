// Stand-in for Google Mobile Ads' internal adapter show zzdiu.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzdiu {
	void zza(boolean immersive, Context context, zzczd listener) throws zzdit;
}
