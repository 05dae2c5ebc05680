package com.facebook.appevents;

import android.app.Instrumentation;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * A Runnable chosen by kind. 24: injects the input event d for the controller injector c.
 */
public final class d_2 implements Runnable {

    public final int a;
    public final Object c;
    public final Object d;
    public final boolean e;

    public d_2(int kind, Object c, Object d, boolean e) {
        this.a = kind;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        if (a == 24) {
            InputEvent event = (InputEvent) d;
            if (event instanceof KeyEvent) {
                new Instrumentation().sendKeySync((KeyEvent) event);
            } else {
                new Instrumentation().sendPointerSync((MotionEvent) event);
            }
        }
    }
}
