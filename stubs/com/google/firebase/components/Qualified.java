// Stand-in for firebase-components' Qualified.
package com.google.firebase.components;

public final class Qualified {
	private final Class<?> qualifiedClass;

	private Qualified(Class<?> qualifiedClass) {
		this.qualifiedClass = qualifiedClass;
	}

	public static Qualified unqualified(Class<?> cls) {
		return new Qualified(cls);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Qualified && ((Qualified) o).qualifiedClass.equals(qualifiedClass);
	}

	@Override
	public int hashCode() {
		return qualifiedClass.hashCode();
	}

	@Override
	public String toString() {
		return qualifiedClass.getName();
	}
}
