// Stand-in for Google Mobile Ads' internal adapter zzbsn.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface zzbsn {
	boolean zzr(ObjectWrapper context);

	boolean zzs(ObjectWrapper context);

	boolean zzt(ObjectWrapper context);
}
