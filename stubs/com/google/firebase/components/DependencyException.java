// Stand-in for firebase-components' DependencyException.
package com.google.firebase.components;

public class DependencyException extends RuntimeException {
	public DependencyException(String msg) {
		super(msg);
	}
}
