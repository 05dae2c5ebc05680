// Stand-in for Guava's ClosingFuture, replacing the served class: the code uses its private logger (d), state change (d) and close (b).
package com.google.common.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public class ClosingFuture {
    public static final Logger d = Logger.getLogger(ClosingFuture.class.getName());
    private final AtomicReference<u0_2> state = new AtomicReference<>(u0_2.OPEN);

    public boolean d(u0_2 from, u0_2 to) {
        return state.compareAndSet(from, to);
    }

    public void b() {
    }
}
