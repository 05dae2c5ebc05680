package com.brisato.lib.controller;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.media.MultiTaskHandler;

/**
 * A cursor drawn in a window over the Activity and moved by the stick: its handler (kind 8) takes
 * 0 move step, 1 refresh, 255 hide, 256 apply settings and 1024 move to a point.
 */
public class FloatCursorLite {

    /**
     * The view added to the window manager; null before show and after hideCursor.
     */
    public View cursorView;
    public float axisX;
    public float axisY;
    public WindowManager.LayoutParams layoutParams;
    public ViewManager viewManager;
    public Handler handler;
    public float speed;
    public float density;
    /**
     * Width and height come from the drawable; offsetTo moves the rectangle and keeps its size. It
     * stays 0 by 0 if no drawable ever loaded.
     */
    public Rect cursorBounds = new Rect();
    public int paddingX;
    public int paddingY;
    public int screenWidth;
    public int screenHeight;
    public ControllerServiceImpl service;
    public long moveInterval;

    public FloatCursorLite(ControllerServiceImpl service) {
        this(service, 8);
    }

    protected FloatCursorLite(ControllerServiceImpl service, int handlerKind) {
        this.service = service;
        handler = new MultiTaskHandler(this, handlerKind);
    }

    /**
     * Shows the cursor with the given drawable in the middle of the Activity.
     */
    public void show(Activity activity, int resId) {
        // Screen size and density are read here, so a rotation after show is not seen until the
        // next show.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        viewManager = activity.getWindowManager();
        // density is already set, so the 10 dp default speed becomes pixels for this screen, e.g.
        // 10 * 2.75 = 27.5 px per step.
        handler.sendEmptyMessage(256);
        ImageView view = new ImageView(activity);
        view.setImageResource(resId);
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            // With no drawable the bounds keep their previous size.
            cursorBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // x and y are the cursor's top-left corner, so on 1920 by 1080 it starts at 960, 540 with
        // its image lying right of and below the centre.
        layoutParams = newLayoutParams(screenWidth / 2, screenHeight / 2);
        viewManager.addView(view, layoutParams);
        // Set only after addView, so refreshCursor and hideCursor never update or remove a view
        // that was never added.
        cursorView = view;
        // layoutParams must already be set here; calling onCursorMoved before show dereferences
        // null.
        onCursorMoved();
    }

    protected static WindowManager.LayoutParams newLayoutParams(int x, int y) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // With top-left gravity, x and y are offsets from the top-left corner rather than from the
        // centre.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = x;
        params.y = y;
        return params;
    }

    /**
     * Starts moving by the stick's deflection; both axes at 0 stop it.
     */
    public void move(float x, float y) {
        axisX = x;
        axisY = y;
        // Only one move step is queued at a time; later calls just replace the axes the next step
        // reads.
        if (!handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Keeps the bounds at the cursor's place.
     */
    public void onCursorMoved() {
        cursorBounds.offsetTo(layoutParams.x, layoutParams.y);
    }

    public static void refreshCursor(FloatCursorLite cursor) {
        // A no-op before show or after hideCursor. cursorView is set only after layoutParams, so
        // layoutParams is non-null here.
        if (cursor.viewManager != null && cursor.cursorView != null) {
            cursor.viewManager.updateViewLayout(cursor.cursorView, cursor.layoutParams);
            cursor.onCursorMoved();
        }
    }

    public void hideCursor() {
        // Drops queued move steps, so none runs against the removed view.
        handler.removeCallbacksAndMessages(null);
        if (viewManager != null && cursorView != null) {
            viewManager.removeView(cursorView);
        }
        cursorView = null;
        // Zeroed so a new show does not carry on moving at the old deflection.
        axisX = 0;
        axisY = 0;
    }

    /**
     * Step size in px per move (default 10 dp) and the time between moves (default 16 ms).
     */
    public void applySettings(Bundle settings) {
        // A value in dp, scaled to pixels by the density read in show.
        speed = settings.getFloat("cursor_speed", 10) * density;
        // 16 ms gives about 60 steps a second.
        moveInterval = settings.getLong("cursor_interval", 16);
    }
}
