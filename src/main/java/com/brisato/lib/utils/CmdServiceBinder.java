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
			mainHandler.post(new CmdDispatchTask(3, this, event));
		}
	}

	@Override
	public final void unregisterListener(CmdServiceListener lisServiceListener) throws RemoteException {
		cmdService.callbacks.unregister(lisServiceListener);
	}

	@Override
	public void registerListener(CmdServiceListener lisServiceListener) throws RemoteException {
		cmdService.callbacks.register(lisServiceListener);
	}

	@Override
	public Bundle queryBundle(int type, long command) throws RemoteException {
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
