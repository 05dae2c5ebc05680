package com.brisato.lib.controller;

/**
 * Only logs whether the command service was bound.
 */
public class ControllerServiceListenerImpl implements ControllerService.OnControllerSeviceListener {

    @Override
    public void onControllerServiceReady(boolean isBound) {
        GlobalLog.d("CONTROLLER SERVICE READY: " + isBound);
    }
}
