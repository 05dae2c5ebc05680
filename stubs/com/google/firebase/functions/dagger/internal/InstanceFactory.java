// Stand-in for the Dagger InstanceFactory shaded into firebase-functions.
package com.google.firebase.functions.dagger.internal;

public final class InstanceFactory<T> implements Provider<T> {
	public final T instance;

	private InstanceFactory(T instance) {
		this.instance = instance;
	}

	public static <T> InstanceFactory<T> create(T instance) {
		return new InstanceFactory<>(Preconditions.checkNotNull(instance));
	}
}
