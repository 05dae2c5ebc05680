// Stand-in for Google Mobile Ads' internal type zzfcl.
package com.google.android.gms.internal.ads;

public interface zzfcl {
}
