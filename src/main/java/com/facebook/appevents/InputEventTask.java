package com.facebook.appevents;

import android.app.Instrumentation;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * A Runnable chosen by kind. 24: injects the input event payload for the controller injector owner.
 */
public final class InputEventTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;
    public final boolean flag;

    public InputEventTask(int kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Any other kind does nothing here.
        if (kind == 24) {
            InputEvent event = (InputEvent) payload;
            if (event instanceof KeyEvent) {
                // Instrumentation's sync sends throw on the main thread, so this must run on
                // another thread.
                new Instrumentation().sendKeySync((KeyEvent) event);
            } else {
                // Any event that is not a KeyEvent is cast to MotionEvent.
                new Instrumentation().sendPointerSync((MotionEvent) event);
            }
        }
    }
}
