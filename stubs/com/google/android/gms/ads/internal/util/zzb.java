// Stand-in for Google Mobile Ads' util.zzb (minified).
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public abstract void zza();
}
