// Stand-in for firebase-functions' Dagger factory FunctionsMultiResourceComponent_FirebaseFunctionsFactory_Impl.
package com.google.firebase.functions;

import com.google.firebase.functions.dagger.internal.Provider;

public final class FunctionsMultiResourceComponent_FirebaseFunctionsFactory_Impl implements Provider {
	public static FunctionsMultiResourceComponent_FirebaseFunctionsFactory_Impl create(Provider p1) {
		return new FunctionsMultiResourceComponent_FirebaseFunctionsFactory_Impl();
	}
}
