// Stand-in for Google Mobile Ads' bundled ExoPlayer LoadEventInfo (zzuy).
package com.google.android.gms.internal.ads;

public class zzuy {
}
