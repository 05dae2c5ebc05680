// Stand-in for Guava's TimeoutFuture (minified: j the input, k the timer).
package com.google.common.util.concurrent;

import java.util.concurrent.ScheduledFuture;

public class R1_2 extends AbstractFuture<Object> {
    public ListenableFuture<?> j;
    public ScheduledFuture<?> k;

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
