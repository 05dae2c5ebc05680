// Stand-in for Google Mobile Ads' internal JS argument encoder (zzbpu.b).
package com.google.android.gms.internal.ads;

public interface zzbpr {
	Object zzb(Object args) throws Exception;
}
