// Stand-in for Play services auth's internal class q (a CompletableFuture outline).
package com.google.android.gms.internal.auth;

import java.util.concurrent.CompletableFuture;

public final class q_2 {
    public static boolean x(CompletableFuture future, Object value) {
        return future.complete(value);
    }
}
