// Stand-in for Google Mobile Ads' internal type zzdeh.
package com.google.android.gms.internal.ads;

public interface zzdeh {
}
