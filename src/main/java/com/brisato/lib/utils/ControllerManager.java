/*
 * Process-wide holder of the known controller list: getInstance creates the manager once and
 * refreshes its context and handler on every call. loadControllers may send a network keymap
 * check, throttled by a time stored in prefs, and loads controller infos on a background thread
 * unless a list is already held. A finished download reported to onStatus is moved into the
 * controller directory and forces a reload, while a successful check result in onResult posts a
 * CmdDispatchTask with the fetched content to the handler. deviceList is guarded by its own
 * monitor, and exit drops the singleton.
 */
package com.brisato.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.brisato.lib.ControllerInfo;
import com.brisato.lib.controller.FilePaths;
import com.brisato.lib.controller.GlobalLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ControllerManager implements OnStatusListener, ResultListener{

	public Context context;
	public Handler handler;
	public int version;
	public NetworkManager keymapRequest;
	public PrefStore prefs;
	public ArrayList<ControllerInfo> deviceList;
	public boolean keymapDownloading;
	public long lastCheckTime,lastLoadTime;
	public ControllerListener listener;
	public static ControllerManager instance;
	public LoadControllerThread loadingThread;
	
    /**
     *	a thread to handle Load Controller Driver
     */
    class LoadControllerThread extends Thread{
    	/**
    	 * Cleared when a newer load replaces this thread; the thread still runs to the end and
    	 * updates the list, but skips notifying the listener.
    	 */
    	public volatile boolean running = true;
    	public void run() {
    		
    		setName("BRISATO_LOAD_CONTROLLER_THREAD");
    		lastLoadTime = System.currentTimeMillis();
    		// setVersion must run before loading; with a null context or version 0 the thread logs
    		// and returns without loading or notifying.
    		if(context == null || version == 0){
    			Log.e("ControllerManager","ERROR: ControllerManager Context is null OR browser sdk version is invalid(version = 0)");
    			return;
    		}
    		ArrayList<ControllerInfo> result = BrisatoMapping.loadControllerInfos(context, handler, true);
    		// A null or empty result leaves the previously held list in place.
    		if(result != null && result.size() > 0){
    			updateDeviceList(result);
    		}
    		if(listener != null && running){
    			listener.onControllerLoaded();
    		}

	        GlobalLog.d("LOAD CONTROLLER COST : " + (System.currentTimeMillis() - lastLoadTime));
	        // Only clears the field if no newer thread has replaced this one in the meantime.
	        if(loadingThread == this){
	        	loadingThread = null;
	        }
    	}
    }
    
	/**
	 * Synchronized so concurrent first calls create a single instance.
	 */
	public static synchronized ControllerManager getInstance(Context context, Handler handler){
		if(instance == null){
			ControllerManager manager = new ControllerManager();
			manager.deviceList = new ArrayList<ControllerInfo>();
			manager.keymapDownloading = false;
			manager.lastLoadTime = 0;
			manager.loadingThread = null;
			manager.init(context, handler);
			instance = manager;
		}
		// context and handler are refreshed on every call
		instance.init(context, handler);
		return instance;
	}

    public final void init(Context context, Handler handler){
		// A null context leaves every field unchanged, handler included; each accepted call builds
		// a new NetworkManager and PrefStore and registers this object as its listener.
		if(context == null){return;}
		this.context = context;
		this.handler = handler;
		keymapRequest = NetworkManager.create(handler, this.context);
		keymapRequest.addTaskListener(this);
		keymapRequest.addResultListener(this);
		prefs = new PrefStore(this.context,"brisato_sdk");
	}
	
	public final void setControllerListener(ControllerListener listener){
		this.listener = listener;
	}
	
	public final void updateDeviceList(List<ControllerInfo> data){
		// Replaced under the list's monitor so findDevice's snapshot never sees a half-filled
		// list; null or empty data is ignored.
		synchronized (deviceList) {
			if(data != null && data.size() > 0){
				deviceList.clear();
				deviceList.addAll(data);
			}
		}
	}
	
	public static boolean isKeymapCached(Context context){
		final File keyMapFile = new File(FilePaths.getControllerDir(context) + FilePaths.KEYMAP_FILE);
		if(keyMapFile.exists()){
			return true;
		}
		return false;
	}
	
	public final void loadControllers(boolean forceReload){
		
		// forceReload skips the in-progress check, the keymap check and the cached-list shortcut,
		// and always starts a new thread.
		if(!forceReload){
			if(loadingThread != null && loadingThread.running && loadingThread.isAlive()){
	    		GlobalLog.d("LOADING CONTROLLER EXIST");
	    		return;
	    	}
			
			final long lastCheckTime = prefs.getLong("check_keymap_time");

			// A network check is considered when no keymap file is cached or the last check is
			// over 30 minutes old (1,800,000 ms).
			if(!isKeymapCached(context) || (prefs != null && System.currentTimeMillis() - lastCheckTime > 30 * 60 * 1000)){
				if(context != null && DownloadTaskManager.isNetworkConnected(context)){
					keymapRequest = NetworkManager.create(handler, context);
					
					GlobalLog.d("check key map from net");

					// With a cached keymap this guard is always false after the 30-minute test, so
					// it only limits repeat checks while no keymap file exists; e.g. no file and a
					// check 2 minutes ago gives nextTime true and no request.
					boolean nextTime = false;
					if(prefs != null ){ //3 min
						final long time = prefs.getLong("check_keymap_time");
						nextTime = (System.currentTimeMillis() - time) < (3 * 60 * 1000);
					}
					if(!nextTime && keymapRequest != null){
						keymapRequest.addTaskListener(this);
						keymapRequest.addResultListener(this);
						keymapRequest.checkKeymap();
					}
				}
			}
			// With a list already held, the listener is told at once and no thread starts, even if
			// a check was just sent; a later download reloads through onStatus.
			if(deviceList != null && deviceList.size() > 0){
			    GlobalLog.d("DEVICE LIST IS NOT EMPTY, NO NEED LOADING AGAIN");
				if(listener != null){
					listener.onControllerLoaded();
				}
				return;
			}
		}
		// The old thread is not stopped, only flagged so it will not call the listener.
		if(loadingThread != null){
			loadingThread.running = false;
		}
		loadingThread = new LoadControllerThread();
		loadingThread.start();
	}
    
	/**
	 * Works on a snapshot so the list lock is held only while copying. Matches only driver type 4
	 * with names equal after trimming both sides, e.g. " Pad X" matches "Pad X "; returns the
	 * first match or null.
	 */
	public final synchronized ControllerInfo findDevice(String deviceName){
		final ArrayList<ControllerInfo> copy = new ArrayList<ControllerInfo>();
		synchronized (deviceList) {
			copy.addAll(deviceList);
		}
		for(ControllerInfo info : copy){
			final String tmpName = info.getDeviceName();
			if(tmpName != null &&
					info.getDriverType() == 4 
					&& TextUtils.equals(tmpName.trim(), deviceName.trim())){
				return info;
			}
		}
		return null;
	}
	
	public final void setVersion(int version) {
		this.version = version;
	}
	
	/**
	 * Clearing instance makes the next getInstance build a fresh manager.
	 */
	public final void exit(){
		context = null;
		keymapRequest.removeTaskListener(this);
		keymapRequest.removeResultListener(this);
		keymapRequest = null;
		deviceList.clear();
		instance = null;
	}

	@Override
	public final void onResult(int action, String token, int resultId,
			BaseTask info) {

		// For action 11, resultId 0 with content records the check time and hands the content on;
		// resultId -1 records the time too, so the throttle in loadControllers also applies after
		// a failure.
		if(action == 11){
			if(resultId == 0){
				if(info != null && info.getWebContent() != null && context != null){
					if(prefs != null){
						prefs.putLong("check_keymap_time", System.currentTimeMillis());
					}
					final String content = info.getWebContent();
					if(content == null){return;}
					if(handler == null){return;}
					// Posted so the content is processed on the handler's thread, with task code
					// 2.
					handler.post(new CmdDispatchTask(2, this, content));
				}
			}else if(resultId == -1){
				if(prefs != null){
					prefs.putLong("check_keymap_time", System.currentTimeMillis());
				}
			}
		}
	}

	@Override
	public final void onStatus(int action, int result, DownloadFileTask info) {
		
		if(info == null || context == null){
    		return;
    	}
    	// For action 10: result 103 moves the downloaded file into place, -2 and -3 end the
    	// download as failed, and 101 marks it as running.
    	if(action == 10){
    		if(result == 103){
    			keymapDownloading = false;
    			final File dest = new File(info.filePath);
    			if(!dest.exists()){return;}
    			final String controllerDir = FilePaths.getControllerDir(context);
    			final File target = new File(controllerDir + FilePaths.KEYMAP_FILE);
    			// The parent directory and target are prepared before the rename; only a
    			// successful rename forces a reload, so a failed move keeps the old keymap and
    			// list.
    			FilePaths.prepareFile(target.getParentFile());
    			FilePaths.prepareFile(target);
    			if(dest.renameTo(target)){
    				loadControllers(true);
    			}
    		}else if(result == -2 || result == -3){
    			keymapDownloading = false;
				GlobalLog.e("DOWNLOAD CONTROLLER KEYMAP FILE FAILED");
    		}else if(result == 101){
    			keymapDownloading = true;
    		}
    	}
	}
	
	/**
	 * Only sets the field; loadControllers reads its check time from prefs instead.
	 */
	public final void setCheckTime(long time) {
		this.lastCheckTime = time;
	}
	
    /**
     *	onLoadControllerListener
     */
    public interface ControllerListener{
    	public void onControllerLoaded();
    }
}
