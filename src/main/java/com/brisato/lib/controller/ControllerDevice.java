package com.brisato.lib.controller;

/**
 * A controller as the state listener reports it; {@link com.brisato.lib.BTDevice} is its model.
 */
public interface ControllerDevice {
}
