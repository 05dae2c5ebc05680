// Stand-in for Google Mobile Ads' internal type zzffk.
package com.google.android.gms.internal.ads;

public interface zzffk {
}
