// Stand-in for Google Mobile Ads' internal type zzffe.
package com.google.android.gms.internal.ads;

public interface zzffe {
}
