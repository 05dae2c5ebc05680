// Stand-in for Google Mobile Ads' internal type C3_2.
package com.google.android.gms.internal.ads;

public interface C3_2 {
}
