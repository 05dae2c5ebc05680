// Stand-in for Google Mobile Ads' internal type zzcxx.
package com.google.android.gms.internal.ads;

public interface zzcxx {
}
