// Stand-in for the Dagger Preconditions shaded into firebase-functions.
package com.google.firebase.functions.dagger.internal;

public final class Preconditions {
	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	public static <T> void checkBuilderRequirement(T requirement, Class<T> cls) {
		if (requirement == null) {
			throw new IllegalStateException(cls.getCanonicalName() + " must be set");
		}
	}
}
