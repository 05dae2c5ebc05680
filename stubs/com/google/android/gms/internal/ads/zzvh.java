// Stand-in for Google Mobile Ads' bundled ExoPlayer MediaPeriodId (zzvh).
package com.google.android.gms.internal.ads;

public class zzvh {
}
