// Stand-in for Google Mobile Ads' internal type zzeoi.
package com.google.android.gms.internal.ads;

public interface zzeoi {
}
