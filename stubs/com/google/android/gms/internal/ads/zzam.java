// Stand-in for Google Mobile Ads' bundled ExoPlayer Format (zzam).
package com.google.android.gms.internal.ads;

public final class zzam {
}
