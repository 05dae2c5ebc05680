// Stand-in for Google Mobile Ads' internal type zzdjd.
package com.google.android.gms.internal.ads;

public interface zzdjd {
}
