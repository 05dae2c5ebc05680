package com.brisato.lib.controller;

import android.view.KeyEvent;

/**
 * Stick simulation: a player's d-pad keys also move a stick, for games that read only the sticks.
 */
public class StickSimService {

    /**
     * The default config is left stick with keyMode 1.
     */
    public static class StickSimConfig {
        /**
         * 0 the left stick, 1 the right one
         */
        public final int stick;
        /**
         * 1 the d-pad keys are still sent as keys, 0 only as the stick
         */
        public final int keyMode;

        public StickSimConfig(int stick, int keyMode) {
            this.stick = stick;
            this.keyMode = keyMode;
        }
    }

    private final ControllerServiceImpl service;
    private StickSimConfig config;
    private final android.util.SparseArray<float[]> sticks = new android.util.SparseArray<>();

    public StickSimService(ControllerServiceImpl service) {
        this.service = service;
    }

    public void startStickSim() {
        startStickSim(new StickSimConfig(0, 1));
    }

    public void startStickSim(StickSimConfig config) {
        this.config = config;
    }

    /**
     * @return true when the key is taken as the stick only
     */
    boolean onKey(int player, int keyCode, boolean down) {
        // Non-d-pad keys, or any key before startStickSim, are left to normal key handling.
        if (config == null || keyCode < KeyEvent.KEYCODE_DPAD_UP || keyCode > KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        float[] xy = sticks.get(player);
        if (xy == null) {
            // {x, y} for this player, both 0 until a d-pad key arrives.
            xy = new float[2];
            sticks.put(player, xy);
        }
        // A release sets its axis to 0 even if the opposite key is still held.
        float value = down ? 1 : 0;
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Up is negative y, e.g. up plus right held gives (1, -1).
            xy[1] = keyCode == KeyEvent.KEYCODE_DPAD_UP ? -value : value;
        } else {
            xy[0] = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -value : value;
        }
        if (config.stick == 0) {
            // The stick that is not simulated is reported at 0, 0.
            service.onSticks(player, xy[0], xy[1], 0, 0, false);
        } else {
            service.onSticks(player, 0, 0, xy[0], xy[1], false);
        }
        // Only keyMode 0 swallows the key.
        return config.keyMode == 0;
    }
}
