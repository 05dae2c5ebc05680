package com.brisato.lib.controller;

import android.content.Context;
import android.view.InputEvent;

/**
 * Injects input events into the app, on a thread of its own.
 */
public interface w_2 {

    /**
     * Stops the injecting thread.
     */
    void ag();

    /**
     * Injects the event after delayMs (0: at once).
     */
    void b(InputEvent event, int delayMs);

    void j(Context context);
}
