// Stand-in for Google Mobile Ads' bundled ExoPlayer MessageParams (minified): one input buffer to queue.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class ic {
    public int a;
    public int b;
    public final MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
