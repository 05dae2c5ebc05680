package com.brisato.lib.controller;

/**
 * One player's key receiver: keys reach it only while its service is registered and enabled.
 */
public class KeyTarget {

    private final ControllerServiceImpl service;

    public KeyTarget(ControllerServiceImpl service) {
        this.service = service;
    }

    public boolean isEnable() {
        // Both the registration and the enabled state must hold.
        return service.isServiceEnable() && service.isEnabled();
    }
}
