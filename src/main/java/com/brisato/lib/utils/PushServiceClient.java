package com.brisato.lib.utils;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.brisato.lib.ControllerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends requests to the push service. Each method packs its arguments into a Bundle or CmdMessage
 * under a numeric command code and passes it to the inherited CmdServiceManager calls. sendMessage
 * carries requests that return nothing, while sendCommand and sendCommandForResults return one
 * Bundle or an array, which is turned into PushData, ControllerInfo or a PushPkgUnit. Later
 * replies come in through onMessage and reach the two listeners only if those are set by then.
 */
public final class PushServiceClient extends CmdServiceManager {
	
	public OnResultListener resultListener;
	public ControllerManager.ControllerListener controllerInfoListener;
	
	public PushServiceClient(Context context,Handler handler) {
		super(context,handler);
		serviceAction = "com.brisato.controller.service";
	}

	public final void clearPkgData(String pkg){
		CmdMessage localCmd = new CmdMessage(11);
		localCmd.putString("pkg",pkg);
		sendMessage(localCmd);
	}
	
	/**
	 * Returns null when remoteService is null or when command 0 gives no Bundle.
	 */
	public final PushData getLatestPushData(String pkg){
		if(remoteService == null){
			return null;
		}
		Bundle dataBundle = new Bundle();
		dataBundle.putString("pkg", pkg);
		Bundle returnBundle = sendCommand(0, dataBundle);
		if(returnBundle == null){
			return null;
		}
		return new PushData(returnBundle);
	}
	
	/**
	 * Never returns null: an empty list covers a null remoteService or a missing reply. A null pkg
	 * becomes this app's package name when mContext exists.
	 */
	public final List getPushDataList(String pkg){
		ArrayList list = new ArrayList();
		if(remoteService == null){
			return list;
		}
		if(pkg == null){
			Context context = mContext;
			if(context!=null){
				pkg = mContext.getPackageName();
			}
		}
		Bundle dataBundle = new Bundle();
		dataBundle.putString("pkg", pkg);
		Bundle[] returnBundle = sendCommandForResults(8, dataBundle);
		if(returnBundle == null){
			return list;
		}
		for(Bundle b:returnBundle){
			PushData pushData = new PushData(b);
			list.add(pushData);
		}
		return list;
	}
	
	/**
	 * Checks isServiceEnable instead of remoteService, and always asks about this app's own
	 * package.
	 */
	public final PushData getGameInstallPushData(){
		if(!isServiceEnable()){
			return null;
		}
		Bundle dataBundle = new Bundle();
		dataBundle.putString("pkg", mContext.getPackageName());
		Bundle returnBundle = sendCommand(20, dataBundle);
		if(returnBundle == null){
			return null;
		}
		return new PushData(returnBundle);
	}
	
	public final PushData getPushDataById(int dataId,String pkg){
		if(remoteService == null){
			return null;
		}
		Bundle dataBundle = new Bundle();
		dataBundle.putString("pkg", pkg);
		dataBundle.putInt("id", dataId);
		Bundle returnBundle = sendCommand(6, dataBundle);

		if(returnBundle == null){
			return null;
		}
		return new PushData(returnBundle);
	}

	public final int queryPushResult(PushData data,String pkg){
		if(data == null || mContext == null){
			return 0;
		}
		if(pkg == null){
			pkg = mContext.getPackageName();
		}
		// The long id is narrowed to int for the request. Without a reply the result is 0.
		int id = (int)data.id;
		Bundle dataBundle = new Bundle();
		dataBundle.putInt("id", id);
		dataBundle.putString("pkg", pkg);
		Bundle returnBundle = sendCommand(16, dataBundle);
		if(returnBundle != null){
			return returnBundle.getInt("res");
		}
		return 0;
	}
	

	/**
	 * The file flag goes straight into the message's data bundle under "isIncludeFile", and is
	 * left out if that bundle is null.
	 */
	public final void deletePushData(int dataId,boolean deleteFile,String pkg){
		CmdMessage localCmd = new CmdMessage(7);
		localCmd.putInt("dataid", dataId);
		BaseBundle data = localCmd.data;
		if(data != null){
			data.putBoolean("isIncludeFile", deleteFile);
		}
		localCmd.putString("pkg",pkg);
		sendMessage(localCmd);
	}
	
	public final String getGid(){
		// Sends an empty Bundle and returns null when no reply comes back.
		Bundle returnBundle = sendCommand(18, new Bundle());
		if(returnBundle != null){
			return returnBundle.getString("gid");
		}
		return null;
	}
	
	public final ControllerInfo getControllerInfo(String pkg){
		if(pkg ==null || !isServiceEnable()){return null;}
		Bundle dataBundle = new Bundle();
		// The argument named pkg is sent as "deviceName", while "pkg" carries this app's own
		// package name.
		dataBundle.putString("deviceName", pkg);
		dataBundle.putString("pkg", mContext.getPackageName());
		Bundle returnBundle = sendCommand(19, dataBundle);
		if(returnBundle !=null){
			return new ControllerInfo(returnBundle);
		}
		return null;
	}
	
	public final int queryFileState(PushData data,String pkg){
		if(data == null || mContext == null){
			return 0;
		}
		if(pkg == null){
			pkg = mContext.getPackageName();
		}
		int id = (int)data.id;
		Bundle dataBundle = new Bundle();
		dataBundle.putInt("id", id);
		dataBundle.putString("pkg", pkg);
		Bundle returnBundle = sendCommand(17, dataBundle);
		
		if(returnBundle != null){
			return returnBundle.getInt("res");
		}
		return 0;
	}

	public final void addStatItem(long pushId,int opType){
		CmdMessage localCmd = new CmdMessage(13);
		localCmd.putLong("pid",pushId);
		localCmd.putInt("op",opType);
		sendMessage(localCmd);
	}
	
	public final void startCheckPushData(String pkg,String gid){
		CmdMessage localCmd = new CmdMessage(12);
		localCmd.putString("pkg",pkg);
		localCmd.putString("gid",gid);
		sendMessage(localCmd);
	}
	
	public final PushPkgUnit getPkgUnit(String pkg){
		Bundle dataBundle = new Bundle();
		dataBundle.putString("pkg", pkg);
		Bundle[] returnBundles = sendCommandForResults(14, dataBundle);
		// Only the first returned Bundle is used. The PushPkgUnit is built in this process with
		// mContext, so it loads this app's locally stored data for the package named in that
		// Bundle.
		if(returnBundles!=null && returnBundles.length > 0){
			return new PushPkgUnit(this.mContext, returnBundles[0]);
		}
		return null;
	}

	public final void	cancelCheckPushData(String pkg){
		CmdMessage localCmd = new CmdMessage(15);
		localCmd.putString("pkg",pkg);
		sendMessage(localCmd);
	}
	
	public final void downloadPushFile(PushData pushData,String pkg){
		CmdMessage localCmd = new CmdMessage(3);
		localCmd.putLong("dataid", pushData.id);
		localCmd.putString("pkg", pkg);
		
		// MD5 校验码
		localCmd.putString("md5", pushData.md5File);
		sendMessage(localCmd);
	}
	
	public final void stopPushData(PushData pushData,String pkg){
		if(pushData == null){
			Log.e(TAG, "Why push data is null when stop?");
			return;
		}
		CmdMessage localCmd = new CmdMessage(4);
		localCmd.putLong("dataid", pushData.id);
		localCmd.putString("pkg", pkg);
		sendMessage(localCmd);
	}
	
	public final void sendPushData(PushData pushData,String pkg){
		CmdMessage localCmd = new CmdMessage(9);
		Bundle data = pushData.getBundle();
		localCmd.setData(data);
		localCmd.putString("pkg",pkg);
		
		sendMessage(localCmd);
	}
	
	/**
	 * Each ApkEntry becomes a Bundle with the keys pkg, apkcode, vid and channel, and the whole
	 * list goes under "list".
	 */
	public final void updateApkList(List list){
		CmdMessage localCmd = new CmdMessage(10);
		ArrayList bundleList = new ArrayList();
		for (ApkEntry apkEntry : (List<ApkEntry>)list) {
			Bundle b = new Bundle();
			b.putString("pkg", apkEntry.packageName);
			b.putInt("apkcode", apkEntry.apkCode);
			b.putInt("vid", apkEntry.versionId);
			b.putString("channel", apkEntry.channel);
			bundleList.add(b);
		}
		localCmd.data.putParcelableArrayList("list", bundleList);
		
		sendMessage(localCmd);
	}
	
	/** With true, the service uploads the statistics it has saved. */
	public final void setUploadFlag(boolean upload){
		// false sends nothing, so this method cannot clear the flag.
		if(upload){
			setConfigValue("upload", "1");
		}
	}
	
	public final void setConfigValue(String key,String value){
		CmdMessage localCmd = new CmdMessage(5);
		localCmd.putString("key", key);
		localCmd.putString("value",value);
		sendMessage(localCmd);
	}
	
	/**
	 * Command 2 carries a download result: its Bundle becomes a DownloadFileTask, reported with
	 * its id, its state and the "pkg" value, and a message without data or pkg is dropped. Command
	 * 21 only calls onControllerLoaded.
	 */
	@Override
	public final void onMessage(CmdMessage msg)
	{
		super.onMessage(msg);
		if(msg.getCmd() == 2){
			Bundle data = msg.getDataBundle();
			if(data == null){ return;}
			String pkg = msg.getString("pkg");
			if(pkg == null){return;}
			DownloadFileTask task = new DownloadFileTask(data);
			if (resultListener != null){
				resultListener.onResult(task.taskId, task.state, pkg, task);
			}
		}else if(msg.getCmd() == 21){
			if(controllerInfoListener !=null){
				controllerInfoListener.onControllerLoaded();
			}
		}
	}

	public final void setResultListener(OnResultListener listener){
		resultListener = listener;
	}
	
	public final void setControllerInfoListener(ControllerManager.ControllerListener listener){
		controllerInfoListener = listener;
	}
}
