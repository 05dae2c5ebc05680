// Stand-in for Google Mobile Ads' internal type zzfdi.
package com.google.android.gms.internal.ads;

public interface zzfdi {
}
