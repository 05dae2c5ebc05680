/*
 * Shows a screen chosen by the intent extra "view". onCreate sets up a recommendation service and
 * a ControllerServiceImpl with most automatic features switched off, then builds the ModeHandler
 * for that view and hands it both services. Key events and controller key-downs go to the handler,
 * while raw key and motion events go to the controller service first. Resume and pause toggle both
 * services and the keep-screen-on flag. onDestroy releases everything, records the exit time, and
 * half a second later ends the process if the controller service is not enabled.
 */
package com.brisato.lib.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.brisato.lib.push.DefaultModeHandler;
import com.brisato.lib.push.FirstModeHandler;
import com.brisato.lib.push.ModeHandler;
import com.brisato.lib.push.PushInfoView;
import com.brisato.lib.push.SecondModeHandler;
import com.brisato.lib.utils.BrisatoRecomd;
import com.brisato.lib.utils.BrisatoRecomdService;

public class InfoActivity extends Activity implements OnKeyListener,
		OnStickListener {
	/**
	 * Set to true in onCreate; nothing in this class sets it back.
	 */
	public static boolean isStart = false;
	/**
	 * These codes are matched against the "view" extra in the switch in onCreate.
	 */
	private static final int VIEW_DEFAULT = 0;
	private static final int VIEW_CUSTOMER_1 = 1;
	private static final int VIEW_CUSTOMER_2 = 2;
	private static final int VIEW_PUSH = 3;

	protected BrisatoRecomdService mRecomdService;
	private static final String TAG = "InfoActivity";

	protected IControllerInternalService mControllerService;
	public final Handler mainHandler = new Handler();

	public ModeHandler modeHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isStart = true;
		// -1 is the default when the extra is absent.
		int curView = getIntent().getIntExtra("view", -1);
		if (curView < 0) {
			finish();
		}

		mRecomdService = BrisatoRecomd.getBrisatoRecomdService(this);
		mRecomdService.setAutoCheckUpdate(false);
		mRecomdService.initialize(false);

		// A new service is built and registered only when none exists or the existing one reports
		// itself disabled. A register failure is only printed, and onCreate carries on.
		if (mControllerService == null
				|| (mControllerService != null && !mControllerService
						.isServiceEnable())) {

			mControllerService = new ControllerServiceImpl(false, false, this);
			mControllerService.setKeyListener(this);
			mControllerService.setStickListener(this);
			mControllerService.enableManageFullScreenMode(false);
			mControllerService.setAutoGameGuide(false);
			mControllerService.setEnableL2R2(true);
			mControllerService.setAutoDriverCheck(false);
			mControllerService.setEnablePush(false);
			mControllerService.setEnableTouchGame(false);
			try {
				mControllerService.register();
			} catch (ControllerServiceException e) {
				e.printStackTrace();
			}
		}

		// An unmatched code leaves modeHandler null, which leads to finish() below.
		switch (curView) {
		case VIEW_DEFAULT:
			modeHandler = new DefaultModeHandler(this);
			break;
		case VIEW_CUSTOMER_1:
			modeHandler = new FirstModeHandler(this);
			break;
		case VIEW_CUSTOMER_2:
			modeHandler = new SecondModeHandler(this);
			break;
		case VIEW_PUSH:
			modeHandler = new PushInfoView(this);
			break;
		default:
			break;
		}

		// Both services are handed over before showPushInfo, so the handler can use them while
		// showing.
		if (modeHandler != null) {
			modeHandler.setControllerService(mControllerService);
			modeHandler.setRecomdService(mRecomdService);
			modeHandler.showPushInfo();
		} else {
			Log.e(TAG, "cannot find views finish now");
			// 如果没有找到对应的view直接finish就可以了
			finish();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (modeHandler != null) {
			if (modeHandler.isPersistent()) {
				return super.onTouchEvent(event);
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (modeHandler != null) {
			// The handler gets the first look; returning true consumes the key and skips the
			// default handling.
			if (modeHandler.handleKeyEvent(event)) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (modeHandler != null) {
			modeHandler.releaseResources();
		}

		if (mControllerService != null) {
			mControllerService.unregister();
		}

		if (mRecomdService != null) {
			mRecomdService.exit();
			mRecomdService = null;
		}
		// Stamped after the services are released, for the static check used below and elsewhere
		// in the controller package.
		ControllerServiceImpl.lastExitTime = System.currentTimeMillis();

		// After 500 ms the process exits only if the controller service is not enabled.
		if (mainHandler != null)
			mainHandler.postDelayed(() -> {
				if (!ControllerServiceImpl.isEnableControllerService(null)) {
					System.exit(0);
				}
			}, 500);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 禁止息屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (mControllerService != null) {
			mControllerService.setEnable(true);
		}

		if (mRecomdService != null) {
			mRecomdService.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mControllerService != null) {
			mControllerService.setEnable(false);
		}
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (mRecomdService != null) {
			mRecomdService.pause();
		}
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		// The controller service sees each generic motion before normal dispatch; true consumes
		// it.
		if (mControllerService != null
				&& mControllerService.handleExternalInput(ev))
			return true;
		return super.dispatchGenericMotionEvent(ev);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (mControllerService != null
				&& mControllerService.handleExternalInput(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onControllerStickEvent(int playerOrder, StickEvent stickEvent) {
	}

	@Override
	public void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent keyEvent) {
	}

	/**
	 * Only key-downs reach the handler; key-up and stick callbacks are ignored.
	 */
	@Override
	public void onControllerKeyDown(int playerOrder, int keyCode,
			ControllerKeyEvent keyEvent) {
		if (modeHandler != null) {
			modeHandler.handleControllerKey(keyEvent);
		}
	}

}
