package com.brisato.lib.controller;

import android.content.Context;
import android.view.InputEvent;

/**
 * Injects input events into the app, on a thread of its own.
 */
public interface InputInjector {

    /**
     * Stops the injecting thread.
     */
    void stop();

    /**
     * Injects the event after delayMs (0: at once).
     */
    void inject(InputEvent event, int delayMs);

    void j(Context context);
}
