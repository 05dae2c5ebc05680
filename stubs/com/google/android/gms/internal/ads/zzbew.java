// Stand-in for Google Mobile Ads' internal custom-tabs check zzbew.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public final class zzbew {
	public static boolean zzg(Context context) {
		Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
		return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
	}
}
