// Stand-in for Google Mobile Ads' internal type zzcya.
package com.google.android.gms.internal.ads;

public interface zzcya {
}
