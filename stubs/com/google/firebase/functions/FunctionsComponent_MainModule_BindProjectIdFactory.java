// Stand-in for firebase-functions' Dagger factory FunctionsComponent_MainModule_BindProjectIdFactory.
package com.google.firebase.functions;

import com.google.firebase.functions.dagger.internal.Provider;

public final class FunctionsComponent_MainModule_BindProjectIdFactory implements Provider {
	public static FunctionsComponent_MainModule_BindProjectIdFactory create(Provider p1) {
		return new FunctionsComponent_MainModule_BindProjectIdFactory();
	}
}
