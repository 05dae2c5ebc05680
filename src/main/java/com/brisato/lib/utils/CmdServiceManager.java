/*
 * Binds to a command service exported by the app's own package, found by an intent action that
 * defaults to ServiceMarker's constant, and relays commands and events to it through the
 * ICmdService binder. bindCmdService must run first; when the connection callback arrives,
 * callback is registered with the service and then the ready listener is notified. Until then, and
 * after unbindCmdService or a disconnect, remoteService is null and the send methods return null
 * or false without calling out.
 */
package com.brisato.lib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public class CmdServiceManager{

	protected Handler mHandler;
	protected Context mContext;
	protected ICmdService remoteService;
	protected ServiceConnection serviceConnection = null;
	protected boolean isBound;
	protected ServiceReadyListener serviceReadyListener;
	/**
	 * Registration happens before serviceReadyListener runs, so a command sent from onServiceReady
	 * finds the listener already registered with the service.
	 */
	private class CmdServiceConnection implements ServiceConnection {

		public void onServiceConnected(ComponentName name, IBinder service) {
			
			remoteService = ICmdService.ICmdServiceStub.asInterface(service);
			isBound = true;
			if(remoteService != null ){
				try {
					remoteService.registerListener(callback);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			if(serviceReadyListener != null){
				serviceReadyListener.onServiceReady();
			}
		}

		public void onServiceDisconnected(ComponentName name) {

			// serviceConnection is kept here, so isServiceEnable turns false through remoteService
			// while unbindCmdService still has a connection to release.
			isBound = false;
			remoteService = null;
		}
	};

	protected CmdServiceListener callback = new EventBusHolder(this);

	protected String TAG = "CmdServiceManager";

	/**
	 * Public and mutable: change it before bindCmdService to bind a service under another action.
	 */
	public String serviceAction = ServiceMarker.BRISATO_MANAGER_SERVER;

	protected boolean started = false;

	public CmdServiceManager(Context context, Handler handler) {

		mContext = context;
		mHandler = handler;
	}

	/**
	 * Empty by default; subclasses may override it.
	 */
	public void onMessage(CmdMessage cmd) {

	}

	public final boolean isServiceEnable() {

		return remoteService != null && serviceConnection != null;
	}

	public final Bundle sendCommand(int cmd, Bundle value) {

		if (remoteService == null)
			return null;
		Bundle bundle = null;
		try {
			bundle = remoteService.sendCommand(cmd, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bundle;
	}

	public final Bundle[] sendCommandForResults(int cmd, Bundle value) {

		if (remoteService == null)
			return null;

		Bundle[] bundles = null;
		try {
			bundles = remoteService.sendCommands(cmd, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bundles;
	}

	public final boolean bindCmdService() {

		started = true;
		// The bind intent carries the caller's package name as an extra, while the resolution
		// query below uses a bare intent with the same action.
		final Intent intent = new Intent(serviceAction);
		intent.putExtra("packageName", mContext.getPackageName());
		final PackageManager pm = mContext.getPackageManager();
		final List<ResolveInfo> list = pm.queryIntentServices(new Intent(serviceAction), 0);
		if(list == null || list.size() == 0){
			return false;
		}
		ServiceInfo si = null;
		// Only a service from this app's own package is accepted; if none of the matches
		// qualifies, the method returns false without binding.
		for(ResolveInfo info : list){
			if(info.serviceInfo.packageName.equals(mContext.getPackageName())){
				si = info.serviceInfo;
				break;
			}
		}
		if(si == null){return false;}

		intent.setComponent(new ComponentName(
				si.applicationInfo.packageName, si.name));

		if (mContext != null) {
			// unbindCmdService resets started to false, so it is set back to true after releasing
			// the old connection.
			if (serviceConnection != null) {
				unbindCmdService();
				started = true;
			}
			serviceConnection = new CmdServiceConnection();
			// BIND_AUTO_CREATE creates the service if needed; when binding fails the connection is
			// dropped, so isServiceEnable stays false.
			boolean bound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			if (!bound) {
				serviceConnection = null;
			}
			return bound;
		}
		return false;
	}

	public final void unbindCmdService() {

		if (mContext != null) {
			// The listener is unregistered only when a binder was received; a binding not yet
			// connected is released too.
			if (serviceConnection != null) {
				if (callback != null && remoteService != null) {
					try {
						remoteService.unregisterListener(callback);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				mContext.unbindService(serviceConnection);
			}
		}
		// These resets happen even when mContext is null, so a later bindCmdService starts from a
		// clean state.
		serviceConnection = null;
		remoteService = null;
		started = false;
	}

	public final boolean sendMessage(CmdMessage msg) {

		if (remoteService == null) {
			return false;
		}
		try {
			// The whole bundle goes out, including its "cmd" entry; a message built from null
			// sends null data.
			remoteService.dispatchEvent(msg.data);
			return true;
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	public final void setServiceReadyListener(ServiceReadyListener listener){
		serviceReadyListener = listener;
	}
}
