// Stand-in for Play Games' AnnotatedData.
package com.google.android.gms.games;

public final class AnnotatedData<T> {
	public final T data;
	public final boolean stale;

	public AnnotatedData(T data, boolean stale) {
		this.data = data;
		this.stale = stale;
	}
}
