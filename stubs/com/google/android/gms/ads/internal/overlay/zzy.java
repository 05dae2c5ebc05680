// Stand-in for Google Mobile Ads' internal overlay listener zzy.
package com.google.android.gms.ads.internal.overlay;

public interface zzy {
}
