// Stand-in for Guava's TrustedListenableFutureTask (minified T1_2).
package com.google.common.util.concurrent;

public class T1_2<V> extends AbstractFuture<V> {
}
