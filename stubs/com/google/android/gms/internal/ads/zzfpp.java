// Stand-in for Google Mobile Ads' internal signal reporter zzfpp.
package com.google.android.gms.internal.ads;

public interface zzfpp {
	void zzd(int code, long elapsed);

	void zzc(int code, long elapsed, Exception error);
}
