package com.brisato.lib.controller;

import android.os.Looper;
import android.util.SparseArray;

import androidx.media.MultiTaskHandler;

/**
 * Hands controller keys to the service's listener on its handler's thread; a message's what is
 * player * 1000 + key code.
 */
public class KeyDispatcher {

    /**
     * Keyed by player order. A player with no entry gets no repeated keys.
     */
    public final SparseArray<KeyTarget> keyTargets = new SparseArray<>();
    private final ControllerServiceImpl service;
    private final MultiTaskHandler handler;

    public KeyDispatcher(ControllerServiceImpl service, Looper looper) {
        this.service = service;
        this.handler = new MultiTaskHandler(this, looper, 5);
    }

    public void postKey(ControllerKeyEvent event) {
        // Unique only while key codes stay below 1000, e.g. player 2 with key 19 gives 2019.
        handler.sendMessage(handler.obtainMessage(event.getPlayerOrder() * 1000 + event.getKeyCode(), event));
    }

    public void sendSingleKey(ControllerKeyEvent event) {
        service.sendKey(event);
    }

    /**
     * A repeated key, already on the handler's thread.
     */
    public void onKeyEvent(ControllerKeyEvent event) {
        KeyTarget target = keyTargets.get(event.getPlayerOrder());
        // Keys are dropped when the player has no target or its service is disabled.
        if (target != null && target.isEnable()) {
            sendSingleKey(event);
        }
    }
}
