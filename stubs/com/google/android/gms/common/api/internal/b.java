// Stand-in for Play services' zaaa connection (minified: o its lock, d the locked step).
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class b {
    public final Lock o = new ReentrantLock();

    public static void d(b connection) {
    }
}
