// Stand-in for Google Mobile Ads' bundled AtomicReference helper (minified): zza is compareAndSet.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class zzsv {
    public static <T> boolean zza(AtomicReference<T> ref, T expect, T update) {
        return ref.compareAndSet(expect, update);
    }
}
