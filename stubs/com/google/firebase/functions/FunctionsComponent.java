// Stand-in for firebase-functions' FunctionsComponent.
package com.google.firebase.functions;

import android.content.Context;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import java.util.concurrent.Executor;

public interface FunctionsComponent {
	interface Builder {
		Builder setApplicationContext(Context context);

		Builder setFirebaseOptions(FirebaseOptions options);

		Builder setLiteExecutor(Executor executor);

		Builder setUiExecutor(Executor executor);

		Builder setAuth(Provider provider);

		Builder setIid(Provider provider);

		Builder setAppCheck(Deferred deferred);

		FunctionsComponent build();
	}
}
