// Stand-in for Google Mobile Ads' internal module zzfho.
package com.google.android.gms.internal.ads;

public final class zzfho {
}
