// Stand-in for Google Mobile Ads' bundled ExoPlayer AsynchronousMediaCodecBufferEnqueuer (minified).
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class jc {
    public static final ArrayDeque<ic> i = new ArrayDeque<>();
    public static final Object j = new Object();
    public MediaCodec b;
    public final AtomicReference<RuntimeException> f = new AtomicReference<>();
    public final Condition g = new Condition();

    /** The enqueuer's condition variable (minified: zze opens it). */
    public static final class Condition extends ConditionVariable {
        public void zze() {
            open();
        }
    }
}
