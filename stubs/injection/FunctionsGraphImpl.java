// Stand-in for firebase-functions' DaggerFunctionsComponent.FunctionsComponentImpl (renamed).
package injection;

import com.google.firebase.functions.dagger.internal.Provider;

public final class FunctionsGraphImpl implements FunctionsGraph {
	public Provider applicationContextProvider;
	public Provider firebaseOptionsProvider;
	public Provider projectIdProvider;
	public Provider authProvider;
	public Provider iidProvider;
	public Provider appCheckProvider;
	public Provider liteExecutorProvider;
	public Provider contextProvider;
	public Provider uiExecutorProvider;
	public Provider functionsFactory;
	public Provider multiResourceComponentProvider;
}
