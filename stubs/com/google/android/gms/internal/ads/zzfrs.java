// Stand-in for Google Mobile Ads' internal signal parameters zzfrs.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzfrs {
	Map zza();

	Map zzb();

	Map zzc();
}
