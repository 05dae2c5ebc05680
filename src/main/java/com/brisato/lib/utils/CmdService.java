/*
 * Runs a bound Android service that hands command messages to one background HandlerThread:
 * onCreate starts that thread and onDestroy quits it, so post delivers only between the two.
 * onBind returns the single binder created with the service.
 */
package com.brisato.lib.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteCallbackList;

public class CmdService extends Service {

	protected RemoteCallbackList callbacks = new RemoteCallbackList();

	public Handler handler;
	
	public HandlerThread workerThread = null;
	
	public final CmdServiceBinder binder = new CmdServiceBinder(this);

	public final Handler mainHandler = new Handler();
	
	/**
	 * Null messages are dropped silently, and so is any message posted while handler is null, that
	 * is, before onCreate or after onDestroy.
	 */
	public final void post(CmdMessage cmdMsg){
		if(cmdMsg == null){return;}
		CmdDispatchTask task = new CmdDispatchTask();
		task.secondArg = this;
		task.firstArg = cmdMsg;
		if(handler!=null){
			handler.post(task);
		}
	}
	
	public void onCommand(CmdMessage msg){
		
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		workerThread = new HandlerThread("cmd-msg-"+this.getClass().getName());
		workerThread.start();
		handler = new Handler(workerThread.getLooper());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(workerThread!=null && handler!=null){
			workerThread.quit();
			handler = null;
			workerThread = null;
		}
	}
}
