package com.brisato.lib.controller;

import android.content.Context;
import android.os.Handler;
import android.view.InputEvent;

/**
 * The controller SDK as a game sees it: one per Activity, from {@link Controller#getControllerService(Context)}.
 * Listeners, the handler and the settings are set before {@link #register()}; the Activity hands its
 * key and motion events to {@link #handleExternalInput(InputEvent)} first and follows its foreground
 * with {@link #setEnable(boolean)}; {@link #unregister()} ends it.
 */
public interface ControllerService {

    interface OnControllerSeviceListener {
        /**
         * ActivityControllerListener ignores isBound and only checks that the Activity's service
         * is set.
         */
        void onControllerServiceReady(boolean isBound);
    }

    boolean isServiceEnable();

    /**
     * This throws ControllerServiceException when the service cannot start. Listeners and the
     * handler set after this call may miss the ready callback.
     */
    void register() throws ControllerServiceException;

    void register(Context context) throws ControllerServiceException;

    void register(Context context, boolean showTip) throws ControllerServiceException;

    void unregister();

    void setEnable(boolean enable);

    boolean checkBrisatoInstall(Context context, boolean showTip);

    void setKeyListener(OnKeyListener listener);

    void setSimpleStickListener(OnSimpleStickListener listener);

    void setStickListener(OnStickListener listener);

    void setStateListener(OnStateListener listener);

    void setControllerServiceListener(OnControllerSeviceListener listener);

    void setHandler(Handler handler);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void handleFullScreenMode();

    boolean hasDeviceConnected();

    /**
     * @return true when the event came from a controller and was consumed
     */
    boolean handleExternalInput(InputEvent event);

    void showGameGuide(boolean enable);

    void setAutoDriverCheck(boolean enable);

    void setAutoGameGuide(boolean enable);

    void setSDKMode(int mode);

    void setEnableFullScreenMode(boolean enable);

    /**
     * This is the cursor whose image ActivityControllerListener sets once the service is ready.
     */
    CursorService getCursorService();

    ExitManager getExitManager();

    StickSimService getStickSimService();

    DpadService getDpadService();

    RepeatState getContinusKeyService();
}
