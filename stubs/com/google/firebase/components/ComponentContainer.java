// Stand-in for firebase-components' ComponentContainer.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import java.util.Set;

public interface ComponentContainer {
	Object get(Class cls);

	Object get(Qualified qualified);

	Provider getProvider(Class cls);

	Provider getProvider(Qualified qualified);

	Deferred getDeferred(Class cls);

	Deferred getDeferred(Qualified qualified);

	Set setOf(Class cls);

	Set setOf(Qualified qualified);

	Provider setOfProvider(Class cls);

	Provider setOfProvider(Qualified qualified);
}
