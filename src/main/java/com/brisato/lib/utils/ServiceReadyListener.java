package com.brisato.lib.utils;

/**
 * Told when the command service is connected.
 */
public interface ServiceReadyListener {
    /**
     * Called once the command service connection is up.
     */
    void onServiceReady();
}
