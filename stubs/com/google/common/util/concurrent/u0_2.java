// Stand-in for Guava's ClosingFuture.State (minified).
package com.google.common.util.concurrent;

public enum u0_2 {
    OPEN, SUBSUMED, WILL_CLOSE, CLOSING, CLOSED, WILL_CREATE_VALUE_AND_CLOSER
}
