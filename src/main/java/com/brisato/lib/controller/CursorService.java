package com.brisato.lib.controller;

import android.app.Activity;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import app.dispatch.TaskDispatcher;

/**
 * The stick-driven cursor of a service's Activity; in VR mode (SDK mode 3 or the config's) it shows for both eyes.
 */
public class CursorService {

    private final ControllerServiceImpl service;
    private FloatCursorLite cursor;
    private int cursorResId;
    private InputInjector injector;
    /**
     * When the current touch went down; the up reuses it so both events form one gesture.
     */
    private long downTime;

    public CursorService(ControllerServiceImpl service) {
        this.service = service;
    }

    public boolean isCursorShow() {
        return cursor != null && cursor.cursorView != null;
    }

    public void createCursor() {
        createCursor(cursorResId);
    }

    /**
     * Shows the cursor with the drawable given, else the one set, else the app's drawable "arrow".
     */
    public void createCursor(int resId) {
        if (isCursorShow() || !(service.context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) service.context;
        // An id of 0 or less means none set; without an "arrow" drawable getIdentifier gives 0
        // too.
        if (resId <= 0) {
            resId = activity.getResources().getIdentifier("arrow", "drawable", activity.getPackageName());
        }
        // Read each time a cursor is made, so a mode change takes effect at the next show.
        boolean vr = service.settings.getInt("sdk") == 3 || service.settings.getBoolean("vr_mode");
        cursor = vr ? new FloatCursor(service) : new FloatCursorLite(service);
        cursor.show(activity, resId);
    }

    public void setCursorResource(int resId) {
        cursorResId = resId;
    }

    public void hideCursor() {
        if (cursor != null) {
            cursor.hideCursor();
            cursor = null;
        }
    }

    /**
     * While the cursor shows, its key touches the screen where the cursor points.
     *
     * @return true when the cursor took the key
     */
    boolean click(boolean down) {
        if (!isCursorShow()) {
            return false;
        }
        if (injector == null) {
            // Made on the first click and kept until release.
            injector = new TaskDispatcher();
        }
        long now = SystemClock.uptimeMillis();
        if (down) {
            downTime = now;
        }
        // The touch lands at the cursor's window position.
        MotionEvent event = MotionEvent.obtain(downTime, now, down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
                cursor.layoutParams.x, cursor.layoutParams.y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        injector.inject(event, 0);
        return true;
    }

    /**
     * Hides the cursor and stops its injecting thread.
     */
    void release() {
        hideCursor();
        if (injector != null) {
            injector.stop();
            injector = null;
        }
    }

    /**
     * While the cursor shows, the left stick moves it.
     */
    boolean moveCursor(float x, float y) {
        if (!isCursorShow()) {
            return false;
        }
        cursor.move(x, y);
        return true;
    }
}
