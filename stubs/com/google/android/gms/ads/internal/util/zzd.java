// Stand-in for Google Mobile Ads' internal class zzd.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzd {
    public static void zza(Context context) {
    }
}
