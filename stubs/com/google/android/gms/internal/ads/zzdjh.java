// Stand-in for Google Mobile Ads' internal builder zzdjh.
package com.google.android.gms.internal.ads;

public interface zzdjh extends zzcxw {
	zzdjh zzc(zzcrj appCheck);

	zzdjh zzd(zzdjd iid);

	zzdjh zze(zzdeh uiExecutor);

	zzdjh zzf(zzcya auth);

	zzdji zzh();
}
