/*
 * Base activity that binds to the context's shared ControllerService and implements the key,
 * simple-stick, state and service-ready callbacks as empty hooks for subclasses to override.
 * onCreate attaches this activity as every listener, adds a Handler, and registers when the
 * service is not yet enabled. Each lifecycle step (start, resume, pause, stop) is forwarded to the
 * service, resume also triggers its full-screen handling, and destroy unregisters and clears the
 * reference. Key and motion events go to the service first and reach normal dispatch only when the
 * service does not consume them.
 */
package com.brisato.lib.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

public class ControllerActivityInternal extends Activity
        implements ControllerService.OnControllerSeviceListener ,
        OnKeyListener, OnSimpleStickListener, OnStateListener {

    protected ControllerService mControllerService;

    @Override
    public void onBluetoothStateChanged(int state) {

    }

    public void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent event) {

    }

    public void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent event) {

    }

    @Override
    public void onControllerServiceReady(boolean isBound) {

    }

    public void onControllerStateChanged(int playerOrder, int states, ControllerDevice controllerDevice) {

    }

    @Override
    public void onLeftStickChanged(int playerOrder, float x, float y) {

    }

    @Override
    public void onRightStickChanged(int playerOrder, float x, float y) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mControllerService = Controller.getControllerService(this);

        mControllerService.setKeyListener(this);
        mControllerService.setSimpleStickListener(this);
        mControllerService.setStateListener(this);
        mControllerService.setControllerServiceListener(this);
        // new Handler() binds to the looper of the calling thread, which here is the main thread
        // because onCreate runs there.
        mControllerService.setHandler(new Handler());

        // Registration is skipped when the shared service already reports itself enabled; a
        // register failure is only logged.
        if (mControllerService != null && !mControllerService.isServiceEnable()) {
            try {
                mControllerService.register();
            } catch (ControllerServiceException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mControllerService != null) {
            mControllerService.unregister();
            mControllerService = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mControllerService != null) {
            mControllerService.onPause();
            // Keep-screen-on is cleared on every pause, while onResume sets it only when a device
            // is connected.
            setScreenOnMode(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mControllerService != null) {
            mControllerService.onResume();
            mControllerService.handleFullScreenMode();
            // If no controller is connected at resume time, the screen is left free to sleep.
            if (mControllerService.hasDeviceConnected()) {
                setScreenOnMode(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mControllerService != null) {
            mControllerService.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mControllerService != null) {
            mControllerService.onStop();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true marks the event as consumed, so the window and its views never see it.
        if (mControllerService != null && mControllerService.handleExternalInput(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (mControllerService != null && mControllerService.handleExternalInput(event)) {
            return true;
        }
        return super.dispatchGenericMotionEvent(event);
    }

    /**
     * 设置是否保持屏幕常亮。
     *
     * @param enable
     */
    public void setScreenOnMode(boolean enable) {
        // The flag is cleared before being set again; with enable false it is only cleared.
        if (enable) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置箭头资源，不设置系统使用默认资源。
     *
     * @param resID
     */
    public void setArrowResId(int resID) {
        if (mControllerService != null && mControllerService.getCursorService() != null) {
            mControllerService.getCursorService().setCursorResource(resID);
        }
    }

    /**
     * 设置是否在游戏开始前显示游戏说明。
     *
     * @param enable
     */
    public void showGameGuide(boolean enable) {
        if (mControllerService == null)
            return;
        mControllerService.showGameGuide(enable);
    }

    public void startCursorMode(int resId) {
        if (mControllerService != null && mControllerService.getCursorService() != null) {
            mControllerService.getCursorService().createCursor(resId);
        }
    }

    public boolean isControllerServiceEnable() {
        return mControllerService != null && mControllerService.isServiceEnable();
    }

    /**
     * Throws instead of returning false when there is no service, which is the case before
     * onCreate or after onDestroy.
     */
    public boolean hasDeviceConnected() throws ControllerServiceException {
        if (mControllerService != null) {
            return mControllerService.hasDeviceConnected();
        } else {
            throw new ControllerServiceException("Controller Service is not connected to driver, please install your driver first and wait for connection build");
        }
    }

    public ControllerService getControllerService() {
        return mControllerService;
    }
}
