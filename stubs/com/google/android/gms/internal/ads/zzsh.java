// Stand-in for Google Mobile Ads' bundled ExoPlayer DrmSessionEventListener (zzsh).
package com.google.android.gms.internal.ads;

public interface zzsh {
}
