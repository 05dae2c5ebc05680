// Stand-in for Play Games' callback base zza (no-op defaults).
package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;

public abstract class zza {
	public void zzb(int statusCode, String str) {
	}

	public void zzc(DataHolder dataHolder) {
	}

	public void zzd(DataHolder dataHolder) {
	}

	public void zze(DataHolder dataHolder) {
	}

	public void zzf(DataHolder dataHolder, DataHolder dataHolder2) {
	}

	public void zzg(DataHolder dataHolder) {
	}

	public void zzh(DataHolder dataHolder) {
	}

	public void zzi(DataHolder dataHolder) {
	}

	public void zzj(DataHolder dataHolder) {
	}

	public void zzk(DataHolder dataHolder) {
	}

	public void zzl(Status status, String str) {
	}

	public void zzm() {
	}

	public void zzn(DataHolder dataHolder) {
	}

	public void zzo(DataHolder dataHolder, String str, Contents contents, Contents contents2, Contents contents3) {
	}

	public void zzp(int statusCode, String str) {
	}

	public void zzq(DataHolder dataHolder, Contents contents) {
	}

	public void zzr(DataHolder dataHolder) {
	}
}
