/*
 * VR-mode NativeActivity for Unity games that fetches the context's ControllerService, switches it
 * to SDK mode 3, starts the stick simulator and direction-pad mode, and registers. Instead of an
 * exit manager it runs its own close flow: SELECT or BACK through dispatchKeyEvent, or SELECT from
 * the controller callback, calls requestClose, which starts VRTipActivity for a result. The
 * closeRequested flag allows only one pending prompt. The REQUEST_EXIT result clears that flag,
 * and RESULT_EXIT finishes the activity and kills the process. START from the controller toggles a
 * cursor drawn with the drawable named arrow.
 */
package com.brisato.lib.controller;

import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * 供VR模式下的Unity游戏使用的Activity
 */
public class ExVRUnityGameActivity extends NativeActivity implements
    OnKeyListener {

  protected static final String TAG = "BRISATO SDK";

  public ControllerService controllerService;
  /**
   * True while an exit prompt is open; set in requestClose and reset when the REQUEST_EXIT result
   * arrives.
   */
  public boolean closeRequested = false;

  protected boolean isSupportBrisatoControl = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    controllerService = Controller.getControllerService(this);
      controllerService.setKeyListener(this);

      //in vr mode
      controllerService.setSDKMode(3);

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

  @java.lang.Override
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
    // Both the down and the up event of the key reach here, but the closeRequested check in
    // requestClose lets only the first one start a prompt; the event still continues to the
    // superclass.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT ||
        event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      requestClose(event.getKeyCode());
    }

    return super.dispatchKeyEvent(event);
  }

  @Override
  public void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent event) {

      GlobalLog.d("ON CONTROLLER KEY DOWN: " + keyCode);

    if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
      requestClose(keyCode);
    } else if (keyCode == KeyEvent.KEYCODE_BUTTON_START) {
      if (controllerService != null) {
        if (!controllerService.getCursorService().isCursorShow()) {
          // getIdentifier returns 0 when no drawable named arrow exists, which takes the else
          // branch and logs an error.
          int arrowResId = getResources().getIdentifier("arrow", "drawable", getPackageName());
          if (arrowResId > 0) {
            controllerService.getCursorService().createCursor(arrowResId);
          } else {
              android.util.Log.e("BRISATO SDK", "CANNOT FOUND RESOURCE");
          }
        } else {
          controllerService.getCursorService().hideCursor();
        }
      }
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
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == ExitManager.REQUEST_EXIT) {
      closeRequested = false;
    }

    if (requestCode == ExitManager.REQUEST_EXIT) {
      if (resultCode == ExitManager.RESULT_EXIT) {
        //quit
        finish();
        // After finish(), the process is ended at once by killing its own pid.
        android.os.Process.killProcess(android.os.Process.myPid());
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
      if (controllerService != null) {
          controllerService.setEnable(false);
      }
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onResume() {
    super.onResume();
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
              WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      if (controllerService != null) {
          controllerService.setEnable(true);
      }
  }

  public void requestClose(int keyCode) {

      GlobalLog.d("ex unity req close");

    // A subclass can set isSupportBrisatoControl to false to turn the close prompt off entirely.
    if (!isSupportBrisatoControl) {
      return;
    }
    if (closeRequested) {
      return;
    }

    closeRequested = true;

    Intent intent = new Intent(this, VRTipActivity.class);
    String text = "Press again to exit";
    // The prompt text is Chinese only when LocaleUtil reports Chinese; otherwise it is English.
    if (LocaleUtil.getLanguageType(this) == LocaleUtil.LANGUAGE_CHINESE) text = "再按一次确认退出";

    intent.putExtra("textStr", text);
    // The delay is passed as a long of 3000 ms, and closeKey carries the key that triggered the
    // close.
    intent.putExtra("delay", 3000L);

    //传递触发关闭的按键
    intent.putExtra("closeKey", keyCode);

    startActivityForResult(intent, ExitManager.REQUEST_EXIT);
  }

}
