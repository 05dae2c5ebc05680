// Stand-in for the Dagger DoubleCheck shaded into firebase-functions.
package com.google.firebase.functions.dagger.internal;

public final class DoubleCheck<T> implements Provider<T> {
	private DoubleCheck(Provider<T> delegate) {
	}

	public static <T> Provider<T> provider(Provider<T> delegate) {
		return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(Preconditions.checkNotNull(delegate));
	}
}
