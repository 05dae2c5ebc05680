package com.brisato.lib.controller;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** Gamepad input as a controller with device id 7 sends it, and a recorder of controller callbacks. */
final class Pads {

    /**
     * Device id 7 and the gamepad source are what the controller code receives; times, repeat
     * count, meta state, scan code and flags are all zero.
     */
    static KeyEvent key(int action, int keyCode) {
        return new KeyEvent(0, 0, action, keyCode, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD);
    }

    /**
     * Fills the four stick axes X, Y, Z and RZ of one joystick move.
     */
    static MotionEvent sticks(float x, float y, float z, float rz) {
        return axes(MotionEvent.AXIS_X, x, MotionEvent.AXIS_Y, y, MotionEvent.AXIS_Z, z, MotionEvent.AXIS_RZ, rz);
    }

    /** A joystick move with the given axis, value pairs. */
    static MotionEvent axes(float... axisValues) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        // Reads the values as pairs, so callers pass an even count; an odd count throws at the
        // last index. Axis ids are passed as floats and cast back, e.g. (AXIS_Z, 0.5f).
        for (int i = 0; i < axisValues.length; i += 2) {
            coords[0].setAxisValue((int) axisValues[i], axisValues[i + 1]);
        }
        // One pointer, device id 7 as in key(), and a joystick source, so the move is read as a
        // stick and not as a touch.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, props, coords, 0, 0, 1, 1, 7, 0,
                InputDevice.SOURCE_JOYSTICK, 0);
    }

    /** Records "down player key", "up player key", "left player x y", "right player x y". */
    static class Recorder implements OnKeyListener, OnSimpleStickListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onControllerKeyDown(int player, int keyCode, ControllerKeyEvent event) {
            calls.add("down " + player + " " + keyCode);
        }

        @Override
        public void onControllerKeyUp(int player, int keyCode, ControllerKeyEvent event) {
            calls.add("up " + player + " " + keyCode);
        }

        @Override
        public void onLeftStickChanged(int player, float x, float y) {
            calls.add("left " + player + " " + x + " " + y);
        }

        @Override
        public void onRightStickChanged(int player, float x, float y) {
            calls.add("right " + player + " " + x + " " + y);
        }
    }
}
