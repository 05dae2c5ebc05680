// Stand-in for Google Mobile Ads' internal attribution reporter zzefd.
package com.google.android.gms.internal.ads;

public interface zzefd {
	void zzd(zzeff event);
}
