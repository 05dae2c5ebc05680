package com.brisato.lib.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.media.MultiTaskRunnable;

import com.brisato.lib.utils.BrisatoConfig;
import com.brisato.lib.utils.BrisatoRecomd;
import com.brisato.lib.utils.PushServiceClient;
import com.brisato.lib.utils.RecomdServiceImpl;
import com.facebook.appevents.InputEventTask;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

/**
 * The controller service of one Activity. Gamepad keys and sticks handed to
 * {@link #handleExternalInput(InputEvent)} are numbered by player (1, 2, ... in the order their
 * devices are first seen) and reach the listeners through the {@link KeyDispatcher}; the sub-services
 * (cursor, exit, stick simulation, d-pad mode, key repeat) act on the same input.
 */
public class ControllerServiceImpl implements IControllerInternalService {

    /**
     * The action of the service this app must declare for checkBrisatoInstall to pass; it is
     * looked up in this app's own package.
     */
    public static final String SERVICE_ACTION = "com.brisato.controller.service";

    /**
     * When an SDK screen last closed.
     */
    public static long lastExitTime;

    /**
     * Every registered service across all Activities; each access holds this set's own monitor.
     */
    private static final Set<ControllerServiceImpl> registered = new HashSet<>();
    /**
     * Set once any internal service is made and never cleared; from then on
     * isEnableControllerService checks the registered set.
     */
    private static boolean sdkApp;

    public Context context;
    /**
     * Told where the cursor moves to.
     */
    public OnCursorListener cursorListener;
    /**
     * What the setters chose, under the SDK config's keys; the cursor reads its own from it.
     */
    public final Bundle settings = new Bundle();

    private final boolean isPublic;
    private Handler handler;
    private OnKeyListener keyListener;
    private OnSimpleStickListener simpleStickListener;
    private OnStickListener stickListener;
    private OnStateListener stateListener;
    private OnControllerSeviceListener serviceListener;
    private boolean isRegistered;
    private boolean enable = true;
    private PushServiceClient cmdClient;
    private Window.Callback windowCallback;

    /**
     * Device id to player number, from 1; the 0 that SparseIntArray gives for a missing id means
     * the device has not been seen yet.
     */
    private final SparseIntArray players = new SparseIntArray();
    /**
     * Per player, the last hat X, hat Y, left trigger and right trigger values, so that each
     * change becomes one key up and one key down.
     */
    private final SparseArray<float[]> hats = new SparseArray<>();
    private KeyDispatcher keyDispatcher;
    private RepeatState repeatState;
    private CursorService cursorService;
    private ExitManager exitManager;
    private StickSimService stickSimService;
    private DpadService dpadService;

    public ControllerServiceImpl() {
        // isPublic true: a game's own service, counted by isEnableControllerService.
        this(true, false, null);
    }

    public ControllerServiceImpl(Context context) {
        this(true, false, context);
    }

    public ControllerServiceImpl(Context context, int sdkMode) {
        this(true, false, context);
        // The given mode replaces the config's sdk mode that the constructor stored.
        setSDKMode(sdkMode);
    }

    /**
     * @param isPublic false for the SDK's own screens, which do not count as the game's service in
     *                 {@link #isEnableControllerService(Context)}
     * @param internal the SDK's own build: the command service runs in this app
     */
    public ControllerServiceImpl(boolean isPublic, boolean internal, Context context) {
        this.isPublic = isPublic;
        this.context = context;
        // An OR, so that a later public service does not clear the flag an internal one set.
        sdkApp |= internal;
        BrisatoConfig config = BrisatoConfig.getInstance();
        // The config is loaded only while its package name is still empty, so it is loaded once
        // and shared.
        if (config.packageName.isEmpty()) {
            config.loadConfig(context);
        }
        settings.putInt("sdk", config.sdkMode);
        settings.putBoolean("full_screen_mode", config.fullScreenMode);
        settings.putBoolean("auto_check_driver", config.autoCheckDriver);
        settings.putBoolean("auto_show_guide", config.autoShowGuide);
        settings.putBoolean("support_lr2", config.supportLr2);
        settings.putBoolean("enable_touch_config", config.enableTouchConfig);
        settings.putBoolean("vr_mode", config.vrMode);
        // Push and full-screen management start on whatever the config says; only their setters
        // turn them off.
        settings.putBoolean("enable_push", true);
        settings.putBoolean("manage_full_screen", true);
    }

    /**
     * A service whose full-screen mode is to be applied, as a task (posted when the Activity
     * comes to the foreground).
     */
    public static final class FullScreenTask {
        public final ControllerServiceImpl service;

        public FullScreenTask(ControllerServiceImpl service) {
            this.service = service;
        }
    }

    public void init() {
        // A handler set through setHandler is kept; otherwise posts go to the main thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Whether a game runs in this process: always inside a game; in the SDK's own app (an internal
     * service was made), only while a game's controller service is registered.
     */
    public static boolean isEnableControllerService(Context context) {
        if (!sdkApp) {
            return true;
        }
        synchronized (registered) {
            for (ControllerServiceImpl service : registered) {
                // A null context asks whether any game service is registered at all.
                if (service.isPublic && (context == null || context == service.context)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isServiceEnable() {
        // True from register until unregister, whatever setEnable chose.
        return isRegistered;
    }

    @Override
    public void register() throws ControllerServiceException {
        // Uses the Context given at construction, so this throws when that was null.
        register(context, false);
    }

    @Override
    public void register(Context context) throws ControllerServiceException {
        register(context, false);
    }

    /**
     * Binds the command service; the service listener hears when it is connected, or that it is
     * not there.
     */
    @Override
    public void register(Context context, boolean showTip) throws ControllerServiceException {
        if (context == null) {
            throw new ControllerServiceException("No context to register the controller service with");
        }
        // Each register starts over: a new dispatcher, and players and hats forgotten, so player
        // numbering restarts at 1.
        this.context = context;
        init();
        keyDispatcher = new KeyDispatcher(this, handler.getLooper());
        players.clear();
        hats.clear();
        // Repeated keys go through the same dispatcher as every other key.
        getContinusKeyService().keyHandler = keyDispatcher;
        // handleExternalInput ignores all input until this is set.
        isRegistered = true;
        synchronized (registered) {
            registered.add(this);
        }
        // Hooks the window only once; a second register finds windowCallback set and leaves the
        // proxy in place.
        hookWindow();
        cmdClient = new PushServiceClient(context, handler);
        cmdClient.setServiceReadyListener(() -> {
            if (serviceListener != null) {
                serviceListener.onControllerServiceReady(true);
            }
        });
        // A missing service or a failed bind reaches the listener as false, posted rather than
        // called, so a listener set right after register still hears it.
        if (!checkBrisatoInstall(context, showTip) || !cmdClient.bindCmdService()) {
            handler.post(() -> {
                if (serviceListener != null) {
                    serviceListener.onControllerServiceReady(false);
                }
            });
        }
        // The guide opens at once only when a controller is already known or attached.
        if (settings.getBoolean("auto_show_guide") && hasDeviceConnected()) {
            showGameGuide(true);
        }
    }

    /**
     * Ends the service and drops it from {@link Controller}'s map.
     */
    @Override
    public void unregister() {
        // Cleared first, so the hooked window passes every event straight on while the rest is
        // torn down.
        isRegistered = false;
        synchronized (registered) {
            registered.remove(this);
        }
        if (cmdClient != null) {
            cmdClient.unbindCmdService();
            cmdClient = null;
        }
        if (cursorService != null) {
            cursorService.release();
        }
        if (repeatState != null) {
            repeatState.stop();
        }
        if (windowCallback != null) {
            Window window = ((Activity) context).getWindow();
            // The original callback is put back only while the window's callback is still a proxy;
            // a plain callback set since is left alone.
            if (Proxy.isProxyClass(window.getCallback().getClass())) {
                window.setCallback(windowCallback);
            }
            windowCallback = null;
        }
        if (context != null) {
            // Removed only when the map still holds this service under the context's string, so a
            // newer service for the same Activity stays.
            synchronized (Controller.mControllerServiceMap) {
                if (Controller.mControllerServiceMap.get(context.toString()) == this) {
                    Controller.removeControllerService(context);
                }
            }
        }
    }

    @Override
    public void setEnable(boolean enable) {
        this.enable = enable;
        // Disabling stops key repeat at once; the cursor is hidden by a posted task.
        if (!enable && repeatState != null) {
            repeatState.stop();
        }
        // Both branches need a handler, so before init or register nothing is posted.
        if (enable && handler != null) {
            handler.post(new MultiTaskRunnable(new FullScreenTask(this), 29));
        } else if (cursorService != null && handler != null) {
            handler.post(new MultiTaskRunnable(new InputEventTask(28, this, new HideCursorTask(cursorService), false), 28));
        }
    }

    /**
     * The Activity's window hands its key and motion events to this service first, so that
     * Activities that do not forward them still get controller input.
     */
    private void hookWindow() {
        // Only an Activity has a window to hook, and it is hooked only once.
        if (!(context instanceof Activity) || windowCallback != null) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        Window.Callback original = window.getCallback();
        windowCallback = original;
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    // Only key and generic motion dispatch are looked at; every other callback
                    // method goes to the original unchanged.
                    if ((name.equals("dispatchKeyEvent") || name.equals("dispatchGenericMotionEvent"))
                            && handleExternalInput((InputEvent) args[0])) {
                        // A consumed event never reaches the Activity's own callback.
                        return true;
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the callback's own exception instead of the reflection wrapper
                        // around it.
                        throw e.getCause();
                    }
                }));
    }

    boolean isEnabled() {
        return enable;
    }

    /**
     * Whether this app declares the command service the SDK binds to.
     */
    @Override
    public boolean checkBrisatoInstall(Context context, boolean showTip) {
        boolean installed = BrisatoRecomd.getIntentServiceByName(context, SERVICE_ACTION, context.getPackageName()) != null;
        if (!installed && showTip) {
            Toast.makeText(context, "Controller service is not installed", Toast.LENGTH_LONG).show();
        }
        return installed;
    }

    @Override
    public void setKeyListener(OnKeyListener listener) {
        keyListener = listener;
    }

    @Override
    public void setSimpleStickListener(OnSimpleStickListener listener) {
        simpleStickListener = listener;
    }

    @Override
    public void setStickListener(OnStickListener listener) {
        stickListener = listener;
    }

    @Override
    public void setStateListener(OnStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void setControllerServiceListener(OnControllerSeviceListener listener) {
        serviceListener = listener;
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // Resuming turns input back on and reapplies full screen.
        setEnable(true);
    }

    @Override
    public void onPause() {
        // Pausing drops controller input and stops key repeat.
        setEnable(false);
    }

    @Override
    public void onStop() {
    }

    /**
     * In full-screen mode the Activity's bars are hidden.
     */
    @Override
    public void handleFullScreenMode() {
        // Both full_screen_mode and manage_full_screen must be on; either off leaves the bars to
        // the Activity.
        if (!(context instanceof Activity) || !settings.getBoolean("full_screen_mode")
                || !settings.getBoolean("manage_full_screen")) {
            return;
        }
        Activity activity = (Activity) context;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sticky immersive: bars shown by a swipe hide again by themselves.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public boolean hasDeviceConnected() {
        // Any player already seen counts without asking the system.
        if (players.size() > 0) {
            return true;
        }
        // Otherwise any attached gamepad or joystick counts, even one that has sent no input yet.
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && isController(device.getSources())) {
                return true;
            }
        }
        return false;
    }

    static boolean isController(int source) {
        // A source counts only if it holds all the bits of the gamepad or of the joystick source.
        return (source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    /**
     * The player of a device; a device seen for the first time becomes the next player and is
     * reported to the state listener.
     */
    int getPlayer(int deviceId) {
        // Players are numbered by first input: with two devices seen, a third becomes player 3.
        // Numbers are not reused until register clears them.
        int player = players.get(deviceId);
        if (player == 0) {
            player = players.size() + 1;
            players.put(deviceId, player);
            // Uses keyDispatcher, so this is only reached once registered; each new player gets
            // its own key target.
            keyDispatcher.keyTargets.put(player, new KeyTarget(this));
            if (stateListener != null) {
                // A device is reported as connected only the first time it sends input.
                stateListener.onControllerStateChanged(player, OnStateListener.STATE_CONNECTED,
                        new GeneralDevice(InputDevice.getDevice(deviceId), null));
            }
        }
        return player;
    }

    /**
     * Back stays the Activity's, whichever device sends it.
     */
    @Override
    public boolean handleExternalInput(InputEvent event) {
        // Unregistered, disabled and non-controller input, and Back from any device, go back to
        // the caller unhandled.
        if (!isRegistered || !enable || !isController(event.getSource())
                || (event instanceof KeyEvent && ((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        int player = getPlayer(event.getDeviceId());
        if (event instanceof KeyEvent) {
            KeyEvent keyEvent = (KeyEvent) event;
            // Repeats and ACTION_MULTIPLE are dropped, yet the key is still consumed, so the
            // Activity never sees them either.
            if (keyEvent.getRepeatCount() == 0 && keyEvent.getAction() != KeyEvent.ACTION_MULTIPLE) {
                onKey(player, keyEvent.getKeyCode(), keyEvent.getAction() == KeyEvent.ACTION_DOWN);
            }
            return true;
        }
        MotionEvent motion = (MotionEvent) event;
        // Only ACTION_MOVE carries axis changes; other motion goes on to the Activity.
        if (motion.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float[] hat = hats.get(player);
        if (hat == null) {
            // Slots: 0 hat X, 1 hat Y, 2 left trigger, 3 right trigger.
            hat = new float[4];
            hats.put(player, hat);
        }
        // Hat axes round to -1, 0 or 1: -0.6 rounds to -1, which is left or up; 0.4 rounds to 0,
        // no key.
        hat[0] = onHat(player, hat[0], Math.round(motion.getAxisValue(MotionEvent.AXIS_HAT_X)), KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT);
        hat[1] = onHat(player, hat[1], Math.round(motion.getAxisValue(MotionEvent.AXIS_HAT_Y)), KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN);
        // Trigger values here are only 0 or 1, so onHat never sends the low key 0.
        if (settings.getBoolean("support_lr2")) {
            // The triggers pressed past half way are the L2 and R2 keys.
            hat[2] = onHat(player, hat[2], motion.getAxisValue(MotionEvent.AXIS_LTRIGGER) > 0.5f ? 1 : 0, 0, KeyEvent.KEYCODE_BUTTON_L2);
            hat[3] = onHat(player, hat[3], motion.getAxisValue(MotionEvent.AXIS_RTRIGGER) > 0.5f ? 1 : 0, 0, KeyEvent.KEYCODE_BUTTON_R2);
        }
        // The sticks are reported on every move, whether they changed or not.
        onSticks(player, motion.getAxisValue(MotionEvent.AXIS_X), motion.getAxisValue(MotionEvent.AXIS_Y),
                motion.getAxisValue(MotionEvent.AXIS_Z), motion.getAxisValue(MotionEvent.AXIS_RZ), true);
        return true;
    }

    /**
     * Turns an axis step into keys: leaving a direction releases its key, reaching one presses it.
     * From -1 to 1 sends lowKey up, then highKey down. The result is the new last value.
     */
    private float onHat(int player, float last, int now, int lowKey, int highKey) {
        if (last != now) {
            if (last != 0) {
                onKey(player, last < 0 ? lowKey : highKey, false);
            }
            if (now != 0) {
                onKey(player, now < 0 ? lowKey : highKey, true);
            }
        }
        return now;
    }

    /**
     * A key of a player, from a controller key, its d-pad hat or the d-pad mode; while the cursor
     * shows, A touches where it points.
     */
    void onKey(int player, int keyCode, boolean down) {
        // Stick simulation sees every key first and may take it; next the cursor may take A.
        if (stickSimService != null && stickSimService.onKey(player, keyCode, down)) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A && cursorService != null && cursorService.click(down)) {
            return;
        }
        // A down starts repeat for that player's key, making RepeatState on first use; an up stops
        // it.
        if (down) {
            getContinusKeyService().keyDown(player, keyCode);
        } else if (repeatState != null) {
            repeatState.keyUp(player, keyCode);
        }
        // The key listener hears it later, through the dispatcher on the handler's looper.
        keyDispatcher.postKey(new ControllerKeyEvent(down ? BaseEvent.ACTION_DOWN : BaseEvent.ACTION_UP, keyCode, player));
    }

    /**
     * Stick values to the listeners, the cursor and the d-pad mode; simulated ones only to the
     * listeners.
     */
    void onSticks(int player, float leftX, float leftY, float rightX, float rightY, boolean real) {
        // While the cursor shows, the sticks only move it: neither the d-pad mode nor the
        // listeners hear them.
        if (real && cursorService != null && cursorService.moveCursor(leftX, leftY)) {
            return;
        }
        // Only real stick values drive the d-pad mode.
        if (real && dpadService != null) {
            dpadService.onStick(player, leftX, leftY);
        }
        if (simpleStickListener != null) {
            simpleStickListener.onLeftStickChanged(player, leftX, leftY);
            simpleStickListener.onRightStickChanged(player, rightX, rightY);
        }
        if (stickListener != null) {
            stickListener.onControllerStickEvent(player, new StickEvent(player, leftX, leftY, rightX, rightY));
        }
    }

    /**
     * A key to the key listener; on the handler's thread.
     */
    void sendKey(ControllerKeyEvent event) {
        if (keyListener == null) {
            return;
        }
        // Any action other than down is reported as up.
        if (event.getAction() == BaseEvent.ACTION_DOWN) {
            keyListener.onControllerKeyDown(event.getPlayerOrder(), event.getKeyCode(), event);
        } else {
            keyListener.onControllerKeyUp(event.getPlayerOrder(), event.getKeyCode(), event);
        }
    }

    /**
     * Starts the SDK's game guide screen.
     */
    @Override
    public void showGameGuide(boolean enable) {
        if (enable && context != null) {
            Intent intent = new Intent(context, InfoActivity.class)
                    .putExtra("view", 1);
            // A Context that is not an Activity needs a new task to start an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void setAutoDriverCheck(boolean enable) {
        settings.putBoolean("auto_check_driver", enable);
    }

    @Override
    public void setAutoGameGuide(boolean enable) {
        settings.putBoolean("auto_show_guide", enable);
    }

    /**
     * @param mode 1 brisato, 2 google, 3 VR (the cursor shows for both eyes)
     */
    @Override
    public void setSDKMode(int mode) {
        settings.putInt("sdk", mode);
    }

    @Override
    public void setEnableFullScreenMode(boolean enable) {
        settings.putBoolean("full_screen_mode", enable);
    }

    @Override
    public void enableManageFullScreenMode(boolean enable) {
        settings.putBoolean("manage_full_screen", enable);
    }

    @Override
    public void setEnableL2R2(boolean enable) {
        settings.putBoolean("support_lr2", enable);
    }

    @Override
    public void setEnablePush(boolean enable) {
        settings.putBoolean("enable_push", enable);
    }

    @Override
    public void setEnableTouchGame(boolean enable) {
        settings.putBoolean("enable_touch_config", enable);
    }

    /**
     * The push screen's answer, through the command service as the recommend service answers it.
     */
    @Override
    public void handlePushViewRes(int res, int pushId) {
        // A fresh recommend service each call, sharing this service's context and command client;
        // res 1 is passed on as true, any other value as false.
        RecomdServiceImpl recomd = new RecomdServiceImpl();
        recomd.context = context;
        recomd.pushClient = cmdClient;
        recomd.handlePushData(pushId, res == 1);
    }

    @Override
    public CursorService getCursorService() {
        if (cursorService == null) {
            cursorService = new CursorService(this);
        }
        return cursorService;
    }

    @Override
    public ExitManager getExitManager() {
        // Stays null, and is returned as null, while the context is not an Activity.
        if (exitManager == null && context instanceof Activity) {
            exitManager = new ExitManager((Activity) context);
        }
        return exitManager;
    }

    @Override
    public StickSimService getStickSimService() {
        if (stickSimService == null) {
            stickSimService = new StickSimService(this);
        }
        return stickSimService;
    }

    @Override
    public DpadService getDpadService() {
        if (dpadService == null) {
            dpadService = new DpadService(this);
        }
        return dpadService;
    }

    @Override
    public RepeatState getContinusKeyService() {
        if (repeatState == null) {
            repeatState = new RepeatState();
        }
        return repeatState;
    }
}
