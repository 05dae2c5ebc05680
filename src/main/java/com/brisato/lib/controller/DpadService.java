package com.brisato.lib.controller;

import android.util.SparseIntArray;
import android.view.KeyEvent;

/**
 * D-pad mode 1: the left stick pushed past half way also presses the d-pad key of its direction.
 * Mode 0 turns it off.
 */
public class DpadService {

    private final ControllerServiceImpl service;
    /**
     * 0 off, 1 stick acts as d-pad; it starts at 0, so nothing happens until startDpadMode(1).
     */
    private int mode;
    /**
     * Per player, the d-pad key each axis holds down, 0 for none.
     */
    private final SparseIntArray pressedX = new SparseIntArray();
    private final SparseIntArray pressedY = new SparseIntArray();

    public DpadService(ControllerServiceImpl service) {
        this.service = service;
    }

    public void startDpadMode(int mode) {
        this.mode = mode;
    }

    void onStick(int player, float x, float y) {
        if (mode != 1) {
            return;
        }
        // Past half way presses: x 0.7 holds right, dropping to 0.3 releases it. Positive y
        // presses down.
        press(pressedX, player, x > 0.5f ? KeyEvent.KEYCODE_DPAD_RIGHT : x < -0.5f ? KeyEvent.KEYCODE_DPAD_LEFT : 0);
        press(pressedY, player, y > 0.5f ? KeyEvent.KEYCODE_DPAD_DOWN : y < -0.5f ? KeyEvent.KEYCODE_DPAD_UP : 0);
    }

    private void press(SparseIntArray pressed, int player, int keyCode) {
        int last = pressed.get(player);
        if (last == keyCode) {
            return;
        }
        // The old key is released before the new one is pressed, so going from left to right never
        // holds both.
        if (last != 0) {
            service.onKey(player, last, false);
        }
        if (keyCode != 0) {
            service.onKey(player, keyCode, true);
        }
        pressed.put(player, keyCode);
    }
}
