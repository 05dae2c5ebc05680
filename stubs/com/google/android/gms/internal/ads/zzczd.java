// Stand-in for Google Mobile Ads' internal show listener zzczd.
package com.google.android.gms.internal.ads;

public interface zzczd {
}
