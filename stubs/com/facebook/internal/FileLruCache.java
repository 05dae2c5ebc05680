// Stand-in for the Facebook SDK's FileLruCache (nothing is cached here).
package com.facebook.internal;

public final class FileLruCache {
    public void trim() {
    }
}
