/*
 * Activity that gets the context's shared ControllerService in SDK mode 2, keeps its cursor
 * service and exit manager, and registers only after checkBrisatoInstall passes. Key events go
 * first to the service, then to the exit manager, then to normal dispatch, and activity results
 * claimed by the exit manager stop there. Resuming always sets keep-screen-on, enables the service
 * and applies full-screen handling. Pausing reverses the first two, and destroying unregisters the
 * service and clears the reference.
 */
package com.brisato.lib.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

public class GeneralControllerActivity extends Activity {
    protected ControllerService mControllerService;

    protected int mMouseStartKey = KeyEvent.KEYCODE_BUTTON_START;
    protected CursorService mCursorService;
    /**
     * Last resource id passed to setArrowResId; it stays -1 until then.
     */
    protected int mArrowId = -1;

    public ExitManager exitManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setupController();
    }

    /**
     * Calls Activity.onCreate directly, skipping this class's onCreate override, then runs the
     * same controller setup.
     */
    public void onCreateInVRMode(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupController();
    }

    /**
     * Final, so subclasses cannot change the setup order: the install check runs before register,
     * and the listener is attached after it.
     */
    public final void setupController() {
        mControllerService = Controller.getControllerService(this);

        mControllerService.setSDKMode(2);

        mCursorService = mControllerService.getCursorService();

        exitManager = mControllerService.getExitManager();

        //判断当前环境是否已安装所需依赖
        if (mControllerService != null && mControllerService.checkBrisatoInstall(this, true)) {
            initBrisatoService();
        }

        ActivityControllerListener listener = new ActivityControllerListener();
        // The listener gets a reference back to this activity through its activity field.
        listener.activity = this;
        mControllerService.setControllerServiceListener(listener);
    }

    public void initBrisatoService() {
        // A register failure is only logged; setup continues and the listener is still attached.
        try {
            //注册手柄服务
            mControllerService.register(this, true);
        } catch (ControllerServiceException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mControllerService != null && mControllerService.handleExternalInput(event)) {
            return true;
        }

        // Reached only when the service did not consume the event; a true result from the exit
        // manager consumes it.
        if (exitManager != null && exitManager.handleKeyEvent(event.getKeyCode(), event.getAction())) {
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
            mControllerService.setEnable(false);
        }
        setScreenOnMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike ControllerActivityInternal, resuming sets keep-screen-on whether or not a
        // controller is connected.
        setScreenOnMode(true);
        if (mControllerService != null) {
            mControllerService.setEnable(true);
            mControllerService.handleFullScreenMode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (exitManager != null && exitManager.handleActivityResult(requestCode, resultCode)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置是否保持屏幕常亮。
     *
     * @param enable
     */
    public void setScreenOnMode(boolean enable) {
        if (enable) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 判断手柄是否连接
     */
    public boolean hasDeviceConnected() throws ControllerServiceException {
        if (mControllerService != null) {
            return mControllerService.hasDeviceConnected();
        } else {
            throw new ControllerServiceException("Controller Service is not connected to driver, please install your driver first and wait for connection build");
        }
    }

    /**
     * 设置箭头资源，不设置系统使用默认资源。
     *
     * @param resID
     */
    public void setArrowResId(int resID) {
        // The id is remembered even when no cursor service exists yet.
        mArrowId = resID;
        if (mCursorService != null)
            mCursorService.setCursorResource(resID);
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

}
