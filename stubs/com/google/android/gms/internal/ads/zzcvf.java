// Stand-in for Google Mobile Ads' internal module zzcvf.
package com.google.android.gms.internal.ads;

public final class zzcvf {
}
