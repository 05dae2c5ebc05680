// Stand-in for Google Mobile Ads' internal type zzcrj.
package com.google.android.gms.internal.ads;

public interface zzcrj {
}
