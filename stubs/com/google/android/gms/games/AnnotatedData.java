// Stand-in for Play Games' AnnotatedData.
package com.google.android.gms.games;

public final class AnnotatedData<T> {
	/**
	 * Keeps neither data nor stale flag; the real class returns both.
	 */
	public AnnotatedData(T data, boolean stale) {
	}
}
