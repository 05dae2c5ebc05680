// Stand-in for firebase-components' inject Deferred.
package com.google.firebase.inject;

public interface Deferred<T> {
	interface DeferredHandler<T> {
		void handle(Provider<T> provider);
	}
}
