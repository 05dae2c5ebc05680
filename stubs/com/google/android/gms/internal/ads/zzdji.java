// Stand-in for Google Mobile Ads' internal type zzdji.
package com.google.android.gms.internal.ads;

public interface zzdji {
}
