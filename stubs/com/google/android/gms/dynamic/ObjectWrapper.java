// Stand-in for Play services' ObjectWrapper.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapper extends Binder {
	/**
	 * Drops the wrapped object; the real wrapper keeps it for unwrap.
	 */
	public static ObjectWrapper wrap(Object wrapped) {
		return new ObjectWrapper();
	}

	public IBinder asBinder() {
		return this;
	}
}
