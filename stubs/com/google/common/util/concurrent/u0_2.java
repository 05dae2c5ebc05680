// Stand-in for Guava's ClosingFuture.State (minified).
package com.google.common.util.concurrent;

public enum u0_2 {
    OPEN, WILL_CLOSE, CLOSING, CLOSED
}
