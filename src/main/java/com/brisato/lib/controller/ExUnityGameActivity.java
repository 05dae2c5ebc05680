/*
 * NativeActivity for Unity games that fetches the context's ControllerService, takes its exit
 * manager, starts the stick simulator and direction-pad mode, installs a service listener and
 * registers. Key events are offered first to the service, then to the exit manager, and only then
 * to normal dispatch; motion events go to the service first. Controller key-downs and activity
 * results are also handed to the exit manager, and pause and resume switch the service off and on.
 */
package com.brisato.lib.controller;

import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * 供Unity游戏使用的Activity
 */
public class ExUnityGameActivity extends NativeActivity implements
        OnKeyListener {

    protected static final String TAG = "BRISATO SDK";

    public ControllerService controllerService;
    public ExitManager exitManager;

    protected boolean isSupportBrisatoControl = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is shared with any caller whose context has the same toString(); unregister
        // in onDestroy releases it.
        controllerService = Controller.getControllerService(this);
        controllerService.setKeyListener(this);

        //退出模块
        exitManager = controllerService.getExitManager();

        //摇杆模拟器
        StickSimService.StickSimConfig config = new StickSimService.StickSimConfig(0, 1);
        controllerService.getStickSimService().startStickSim(config);

        //方向键模拟器
        controllerService.getDpadService().startDpadMode(1);

        controllerService.setControllerServiceListener(new ControllerServiceListenerImpl());

        try {
            controllerService.register();
        } catch (ControllerServiceException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {

        if (controllerService != null && controllerService.handleExternalInput(event)) {
            return true;
        }

        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        GlobalLog.d("DISPATCH IN UNITY: " + event);

        if (controllerService != null && controllerService.handleExternalInput(event)) {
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
    public void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent event) {

        GlobalLog.d("ON CONTROLLER KEY DOWN: " + keyCode);

        if (exitManager != null) {
            // The result is ignored here; the exit manager sees keys both through dispatchKeyEvent
            // and through this controller callback.
            exitManager.handleKeyEvent(keyCode, event.getAction());
        }
    }

    @Override
    public void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controllerService != null) {
            controllerService.unregister();
            controllerService = null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results the exit manager claims stop here and are not passed to the superclass.
        if (exitManager != null && exitManager.handleActivityResult(requestCode, resultCode)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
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
        if (controllerService != null) controllerService.setEnable(true);
    }

}
