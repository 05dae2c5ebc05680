/*
 * Answers remote queries and commands from CmdService clients by numeric code, serving push data
 * from the service's PkgUnitManager, the update task from its download manager, the device id and
 * controller devices. Codes not handled here, and cases that break out, go to the CmdServiceBinder
 * implementation. Each method reads the BrisatoControllerService fields at call time, and the
 * push-data cases generally return null while pkgUnitManager is unset.
 */
package com.brisato.lib.utils;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.brisato.lib.controller.BundleObject;

import java.util.ArrayList;
import java.util.List;

public final class ControllerBinder extends CmdServiceBinder {

	public final BrisatoControllerService service;

	public ControllerBinder(BrisatoControllerService svc, CmdService msgService) {
		super(msgService);
		service = svc;
	}

	@Override
	public final Bundle queryBundle(int type, long id) throws RemoteException {
		BrisatoControllerService svc = service;
		switch (type) {
		// Type 0 returns the latest push data, looked up with a null package, only when
		// checkPushDataStatus reports a positive value.
		case 0: {
			PkgUnitManager pkgManager = svc.pkgUnitManager;
			if(pkgManager == null)
				return null;
			PushData pushData = pkgManager.getLatestPushData(null);
			if(pushData != null && svc.pkgUnitManager.checkPushDataStatus(pushData, null) > 0)
				return pushData.getBundle();
			
			return null;
		}
		// Type 1 returns the download task with token "update" only when it is a
		// MultiDownloadTask; otherwise the break hands the query to the superclass.
		case 1: {
			BaseTask task = svc.downloadManager.findTaskByToken("update");
			if (task instanceof MultiDownloadTask) {
				MultiDownloadTask updateTask = (MultiDownloadTask) task;
				return updateTask.getBundle();
			}
			break;
		}
		case 6: {
			PkgUnitManager manager = svc.pkgUnitManager;
			if (manager == null)
				return null;
			PushData data = manager.findPushDataById(id);
			if (data != null) {
				return data.getBundle();
			}

			return null;
		}
		}
		return super.queryBundle(type, id);
	}

	@Override
	public final void registerListener(CmdServiceListener listener) throws RemoteException {
		// The superclass registration runs first, then the host app's unit, if found, is reported
		// with true.
		super.registerListener(listener);
		BrisatoControllerService svc = service;
		
		PushPkgUnit appUnit = svc.pkgUnitManager.getPkgUnit(svc.getPackageName());
		if(appUnit != null)
			svc.reportControllerInfo(appUnit, true);

	}
	
	@Override
	public final Bundle[] queryBundles(int type) throws RemoteException {
		// Type 8 lists the host package's valid push data, one Bundle each; an empty list gives an
		// empty array, not null.
		if(type == 8){
			BrisatoControllerService svc = service;

			PkgUnitManager manager = svc.pkgUnitManager;
			if(manager == null)
				return null;
			List<PushData> pushList = manager.getValidPushData(svc.getPackageName());
			Log.v(svc.logTag, "TV PUSH LIST: "+ pushList.size());
			List<Bundle> bundleList = new ArrayList<Bundle>();
			for (PushData item : pushList) {
				bundleList.add(item.getBundle());
			}
			return bundleList.toArray(new Bundle[bundleList.size()]);
		}
		return super.queryBundles(type);
	}
	
	@Override
	public final Bundle[] sendCommands(int command, Bundle args) throws RemoteException {
		if(command == 8){
			BrisatoControllerService svc = service;

			PkgUnitManager manager = svc.pkgUnitManager;
			if(manager == null)
				return null;
			// Unlike queryBundles, command 8 takes the package from args and uses the host package
			// only when pkg is absent.
			String pkg = args.getString("pkg");
			
			if(pkg == null)
				pkg = svc.getPackageName();
			List<PushData> pushList = svc.pkgUnitManager.getValidPushData(pkg);
			Log.v(svc.logTag, "TV PUSH LIST: "+ pushList.size());
			List<Bundle> bundleList = new ArrayList<Bundle>();
			for (PushData item : pushList) {
				bundleList.add(item.getBundle());
			}
			return bundleList.toArray(new Bundle[bundleList.size()]);
		}else if(command == 14){
			BrisatoControllerService svc = service;
			if(svc.pkgUnitManager != null){
				String pkg = args.getString("pkg");
				PushPkgUnit unit = svc.pkgUnitManager.getPkgUnit(pkg);
				if(unit != null){
					Bundle bundle = new Bundle();
					bundle.putString("pkg", unit.pkgName);
					return new Bundle[]{bundle};
				}
			}
		}
		return super.sendCommands(command, args);
	}
	
	@Override
	public final Bundle sendCommand(int command, Bundle args)
			throws RemoteException {
		// args must be non-null for every command, because pkg is read before the switch.
		String pkg = args.getString("pkg");
		BrisatoControllerService svc = service;
		switch (command) {
		case 0:{
			if(svc.pkgUnitManager == null)
				return null;
			PushData data = svc.pkgUnitManager.getLatestPushData(pkg);
			if(data != null){
				int res = svc.pkgUnitManager.checkPushDataStatus(data, pkg);
				if(res > 0)
					return data.getBundle();
			}
			return null;
		}
		case 1: {
			BaseTask task = svc.downloadManager.findTaskByToken("update");
			if (task instanceof MultiDownloadTask) {
				MultiDownloadTask updateTask = (MultiDownloadTask) task;
				return updateTask.getBundle();
			}
			break;
		}
		case 6: {
			if(svc.pkgUnitManager == null)
				return null;
			// With pkg given the lookup is limited to that package; without it findPushDataById is
			// searched by id alone.
			int pushId = args.getInt("id");
			String pkgName = args.getString("pkg");
			PushData pushData;
			if(pkgName != null)
				pushData = svc.pkgUnitManager.getPushData(pushId, pkgName);
			else
				pushData = svc.pkgUnitManager.findPushDataById(pushId);
			if (pushData != null)
				return pushData.getBundle();
			return null;
		}
		case 16:{
			if(svc.pkgUnitManager == null)
				return null;
			// Once the manager exists, commands 16 and 17 return a Bundle with int res: 0 when the
			// push data is not found, otherwise the manager's result.
			int pushId = args.getInt("id");
			String pkgName = args.getString("pkg");
			PushData pushData = svc.pkgUnitManager.getPushData(pushId, pkgName);
			int res = 0;
			if(svc.pkgUnitManager != null && pushData != null)
				res = svc.pkgUnitManager.shouldUpdatePushData(pushData, pkgName);
			Bundle bundle = new Bundle();
			bundle.putInt("res", res);
			return bundle;
		}
		case 17:{
			if(svc.pkgUnitManager == null)
				return null;
			int pushId = args.getInt("id");
			String pkgName = args.getString("pkg");
			PushData pushData = svc.pkgUnitManager.getPushData(pushId, pkgName);
			int res = 0;
			if(svc.pkgUnitManager != null && pushData != null)
				res = svc.pkgUnitManager.checkPushDataStatus(pushData, pkgName);
			Bundle bundle = new Bundle();
			bundle.putInt("res", res);
			return bundle;
		}
		// The Bundle is returned even when statManager is null, just without gid.
		case 18:{
			Bundle result = new Bundle();
			if(svc.statManager != null)
				result.putString("gid", svc.statManager.getDeviceId());
			
			return result;
		}
		case 19:{
			if(svc.controller != null){
				String name = args.getString("deviceName");
				BundleObject device = svc.controller.findDevice(name);
				if(device != null){
					return device.getSendBundle();
				}
			}
			return null;
		}
		case 20:{
			if(svc.pkgUnitManager == null)
				return null;
			PushData data = svc.pkgUnitManager.getNextPushData();
			if(data != null){
				return data.getBundle();
			}
			return null;
		}
		}
		return super.sendCommand(command, args);
	}

}
