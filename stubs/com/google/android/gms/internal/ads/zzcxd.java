// Stand-in for Google Mobile Ads' internal module zzcxd.
package com.google.android.gms.internal.ads;

public final class zzcxd {
}
