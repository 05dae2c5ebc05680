/*
 * A NativeActivity base that routes input through a ControllerService fetched for this activity in
 * onCreate. Raw key and motion events go to the service first. The service's ExitManager gets key
 * events the service leaves unconsumed, controller key-downs and activity results. The service is
 * enabled on resume, disabled on pause, and unregistered and dropped on destroy.
 */
package com.brisato.lib.controller;

import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class NativeControllerActivity extends NativeActivity implements
		OnKeyListener, OnSimpleStickListener {

	protected static final String TAG = "BRISATO SDK";
	public ControllerService controllerService;
	public ExitManager exitManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Listeners and the service listener are attached before register(); a register failure is
		// only printed.
		controllerService = Controller.getControllerService(NativeControllerActivity.this);
		controllerService.setKeyListener(this);
		controllerService.setSimpleStickListener(this);

		exitManager = controllerService.getExitManager();

		controllerService.setControllerServiceListener(new ControllerServiceListenerImpl());
		try {
			controllerService.register();
		} catch (ControllerServiceException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent keyEvent) {
		GlobalLog.d("ON CONTROLLER KEY DOWN: " + keyCode);
		if (exitManager != null) {
			// The result is not used; any exit handling happens as a side effect of the call.
			if (exitManager.handleKeyEvent(keyCode, keyEvent.getAction())) {
				// 已经处理了改退出键
			}
		}
	}

	@Override
	public void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent keyEvent) {
	}

	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		if (controllerService != null
				&& controllerService.handleExternalInput(ev)) {
			return true;
		}
		return super.dispatchGenericMotionEvent(ev);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		GlobalLog.d("DISPATCH IN UNITY: " + event);
		if (controllerService != null && controllerService.handleExternalInput(event)) {
			return true;
		}
		
		// The exit manager sees a key only when the controller service did not consume it.
		if (exitManager != null 
				&& exitManager.handleKeyEvent(event.getKeyCode(), event.getAction())) {
			return true;
		}
		
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 管理退出时返回的onActivityResult
	 */
	public void onActivityResult(int reqCode, int resCode, Intent intent) {
		// True means the result belonged to the exit flow, so the superclass is not called.
		if (exitManager != null && exitManager.handleActivityResult(reqCode, resCode)) {
			// 响应了对应的返回事件
			return;
		}

		super.onActivityResult(reqCode, resCode, intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (controllerService != null) {
			controllerService.unregister();
			// Nulling it makes the null checks in later callbacks skip the service.
			controllerService = null;
		}
	}

	public void onLeftStickChanged(int playerOrder, float stickX, float stickY) {
		// do nothing
	}

	public void onRightStickChanged(int playerOrder, float stickX, float stickY) {
		// do nothing
	}

	@Override
	public void onPause() {
		super.onPause();
		if (controllerService != null) {
			controllerService.setEnable(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (controllerService != null) {
			controllerService.setEnable(true);
		}
	}

}
