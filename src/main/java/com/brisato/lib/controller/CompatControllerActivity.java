/*
 * Activity that fetches the service shared by this context, makes itself the key and stick
 * listener, turns on continuous direction keys and the stick simulator, and registers. A press of
 * the key stored by setCurosorKey toggles the on-screen cursor. Pausing disables the service and
 * drops keep-screen-on. Resuming re-runs setup when the service is disabled, sets keep-screen-on
 * and enables the service again, and destroying unregisters it and drops the reference.
 */
package com.brisato.lib.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class CompatControllerActivity extends Activity
        implements OnKeyListener, OnStickListener {

    /**
     * Key code that toggles the cursor; it stays 0 until setCurosorKey is called, so until then
     * only key code 0 triggers the toggle.
     */
    protected int mCursorKey;
    protected ControllerService mControllerService;

    public final void initControllerService() {
        // Setup runs when there is no service yet or the existing one reports itself not enabled,
        // so calling this on an enabled service does nothing.
        if (mControllerService == null || (mControllerService != null && !mControllerService.isServiceEnable())) {
            mControllerService = Controller.getControllerService(this);
            mControllerService.setKeyListener(this);
            mControllerService.setStickListener(this);

            mControllerService.getContinusKeyService().registerContinuesDirectionKey();
            mControllerService.getStickSimService().startStickSim();
            mControllerService.setAutoDriverCheck(false);
            mControllerService.setAutoGameGuide(true);

            // A failed register is only logged and mControllerService stays assigned, so the next
            // call re-checks isServiceEnable and may repeat the whole setup.
            try {
                mControllerService.register();
            } catch (ControllerServiceException e) {
                e.printStackTrace();
            }
        }
    }

    public void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent event) {
        if (mControllerService != null && keyCode == mCursorKey) {
            CursorService cursorService = mControllerService.getCursorService();
            // Each press flips visibility: a shown cursor is hidden, otherwise a new one is
            // created.
            if (cursorService.isCursorShow()) {
                cursorService.hideCursor();
            } else {
                cursorService.createCursor();
            }
        }
    }

    public void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent event) {

    }

    public void onControllerStickEvent(int playerOrder, StickEvent event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initControllerService();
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
        if (mControllerService != null)
            mControllerService.setEnable(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When mControllerService is null this branch calls checkBrisatoInstall on null and throws;
        // it is only reached safely when the service exists but is disabled.
        if (mControllerService == null || (mControllerService != null && !mControllerService.isServiceEnable())) {
            if (mControllerService.checkBrisatoInstall(this, false)) {
                initControllerService();
            }
        }

        // Keeps the screen on while resumed; onPause clears the same flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (mControllerService != null)
            mControllerService.setEnable(true);
    }

    /**
     * 设置拉鼠标箭头所使用的键
     *
     * @param cursorKey
     */
    public void setCurosorKey(int cursorKey) {
        mCursorKey = cursorKey;
    }

    /**
     * 设置箭头资源，不设置系统使用默认资源。
     *
     * @param resID
     */
    public void setCursorResId(int resID) {
        // Has an effect only once initControllerService has assigned the service; earlier calls
        // are dropped.
        if (mControllerService != null) {
            mControllerService.getCursorService().setCursorResource(resID);
        }
    }
}
