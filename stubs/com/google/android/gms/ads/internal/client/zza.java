// Stand-in for Google Mobile Ads' internal ad-view type zza.
package com.google.android.gms.ads.internal.client;

public interface zza {
}
