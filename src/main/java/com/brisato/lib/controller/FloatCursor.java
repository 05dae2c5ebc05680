package com.brisato.lib.controller;

import android.app.Activity;
import android.widget.ImageView;
import android.view.WindowManager;

/**
 * The cursor for a side-by-side VR screen: one copy per eye, each within its half of the screen;
 * its handler is kind 7.
 */
public class FloatCursor extends FloatCursorLite {

    public ImageView rightCursorView;
    public WindowManager.LayoutParams rightLayoutParams;
    public int areaWidth;
    public int areaHeight;
    public float eyeOffset;

    public FloatCursor(ControllerServiceImpl service) {
        super(service, 7);
    }

    @Override
    public void show(Activity activity, int resId) {
        super.show(activity, resId);
        // Each eye gets half the width and the full height.
        areaWidth = screenWidth / 2;
        areaHeight = screenHeight;
        // The left copy starts at the middle of the left half: on a 1920 wide screen, x 480.
        layoutParams.x = areaWidth / 2;
        viewManager.updateViewLayout(cursorView, layoutParams);
        ImageView view = new ImageView(activity);
        view.setImageResource(resId);
        // The right copy sits one half further right, plus four halves per unit of eyeOffset: with
        // eyeOffset 0 on 1920, x is 960 + 480 = 1440.
        rightLayoutParams = newLayoutParams((int) ((eyeOffset * 4 + 1) * areaWidth) + layoutParams.x, layoutParams.y);
        viewManager.addView(view, rightLayoutParams);
        rightCursorView = view;
        onCursorMoved();
    }

    public static void refreshCursor(FloatCursor cursor) {
        FloatCursorLite.refreshCursor(cursor);
        // The right copy is refreshed only while it is shown.
        if (cursor.viewManager != null && cursor.rightCursorView != null) {
            cursor.viewManager.updateViewLayout(cursor.rightCursorView, cursor.rightLayoutParams);
        }
    }

    @Override
    public void hideCursor() {
        // The right copy goes first and its reference is cleared either way; the base then hides
        // the left one.
        if (viewManager != null && rightCursorView != null) {
            viewManager.removeView(rightCursorView);
        }
        rightCursorView = null;
        super.hideCursor();
    }
}
