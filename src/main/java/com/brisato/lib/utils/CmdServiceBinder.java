/*
 * Serves the command-service binder calls for a CmdService: listener registration and removal go
 * straight to the service's callbacks, and events are posted to its main handler. The package
 * check answers false, and every query or command call answers null.
 */
package com.brisato.lib.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

public class CmdServiceBinder extends ICmdService.ICmdServiceStub {

	public final CmdService cmdService;

	public CmdServiceBinder(CmdService service) {
		cmdService = service;
	}

	@Override
	public final boolean checkPackage(String pkgName) throws RemoteException {
		return false;
	}

	@Override
	public void dispatchEvent(Bundle event) throws RemoteException {
		Handler mainHandler = cmdService.mainHandler;
		if (mainHandler != null) {
			// The event is handled later on the main thread instead of the binder thread; when the
			// service has no handler the event is dropped.
			mainHandler.post(new CmdDispatchTask(3, this, event));
		}
	}

	@Override
	public final void unregisterListener(CmdServiceListener listener) throws RemoteException {
		cmdService.callbacks.unregister(listener);
	}

	@Override
	public void registerListener(CmdServiceListener listener) throws RemoteException {
		cmdService.callbacks.register(listener);
	}

	@Override
	public Bundle queryBundle(int requestType, long requestId) throws RemoteException {
		return null;
	}

	@Override
	public Bundle[] queryBundles(int requestType) throws RemoteException {
		return null;
	}

	@Override
	public Bundle sendCommand(int requestType, Bundle bundle) throws RemoteException {
		return null;
	}

	@Override
	public Bundle[] sendCommands(int requestType, Bundle bundle) throws RemoteException {
		return null;
	}

}
