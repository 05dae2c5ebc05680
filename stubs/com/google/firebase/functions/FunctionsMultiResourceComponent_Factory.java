// Stand-in for firebase-functions' Dagger factory FunctionsMultiResourceComponent_Factory.
package com.google.firebase.functions;

import com.google.firebase.functions.dagger.internal.Provider;

public final class FunctionsMultiResourceComponent_Factory implements Provider {
	public static FunctionsMultiResourceComponent_Factory create(Provider p1) {
		return new FunctionsMultiResourceComponent_Factory();
	}
}
