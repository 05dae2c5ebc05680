// Stand-in for Google Mobile Ads' internal engine reference zzbow.
package com.google.android.gms.internal.ads;

public interface zzbow {
	void zzb();
}
