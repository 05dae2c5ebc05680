// Stand-in for Google Mobile Ads' internal module zzduv.
package com.google.android.gms.internal.ads;

public final class zzduv {
}
