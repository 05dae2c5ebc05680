// Stand-in for Google Mobile Ads' internal type zzfhw.
package com.google.android.gms.internal.ads;

public interface zzfhw {
}
