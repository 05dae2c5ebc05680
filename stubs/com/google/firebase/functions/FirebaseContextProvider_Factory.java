// Stand-in for firebase-functions' Dagger factory FirebaseContextProvider_Factory.
package com.google.firebase.functions;

import com.google.firebase.functions.dagger.internal.Provider;

public final class FirebaseContextProvider_Factory implements Provider {
	/**
	 * The four providers are dropped; a Dagger factory keeps them.
	 */
	public static FirebaseContextProvider_Factory create(Provider p1, Provider p2, Provider p3, Provider p4) {
		return new FirebaseContextProvider_Factory();
	}
}
