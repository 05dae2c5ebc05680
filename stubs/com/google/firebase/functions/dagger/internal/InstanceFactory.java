// Stand-in for the Dagger InstanceFactory shaded into firebase-functions.
package com.google.firebase.functions.dagger.internal;

public final class InstanceFactory<T> implements Provider<T> {
	private InstanceFactory(T instance) {
	}

	public static <T> InstanceFactory<T> create(T instance) {
		// Checked for null but not kept, unlike Dagger's InstanceFactory.
		return new InstanceFactory<>(Preconditions.checkNotNull(instance));
	}
}
