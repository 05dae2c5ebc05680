// Stand-in for datatransport's Transport.
package com.google.android.datatransport;

public interface Transport<T> {
}
