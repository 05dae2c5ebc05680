// Stand-in for Google Mobile Ads' internal signal collector zzfps.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface zzfps {
	String zza(Context context, String requestId, String clickSignal, View view, Activity activity);

	String zzb(Context context, String requestId, View view, Activity activity);

	String zzc(Context context, String requestId);

	void zzd(String requestId, MotionEvent event) throws zzfrq;
}
