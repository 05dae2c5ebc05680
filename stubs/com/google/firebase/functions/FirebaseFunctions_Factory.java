// Stand-in for firebase-functions' Dagger factory FirebaseFunctions_Factory.
package com.google.firebase.functions;

import com.google.firebase.functions.dagger.internal.Provider;

public final class FirebaseFunctions_Factory implements Provider {
	/**
	 * The five providers are dropped; a Dagger factory keeps them.
	 */
	public static FirebaseFunctions_Factory create(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5) {
		return new FirebaseFunctions_Factory();
	}
}
