// Stand-in for Google Mobile Ads' internal provider zzhje.
package com.google.android.gms.internal.ads;

public interface zzhje {
	Object zzb();
}
