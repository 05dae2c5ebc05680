// Stand-in for the Dagger Provider shaded into firebase-functions.
package com.google.firebase.functions.dagger.internal;

public interface Provider<T> {
}
