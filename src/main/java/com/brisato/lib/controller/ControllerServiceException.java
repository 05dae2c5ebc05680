package com.brisato.lib.controller;

/**
 * Thrown by register when it is given no Context to bind with.
 */
public class ControllerServiceException extends Exception {

    public ControllerServiceException(String message) {
        super(message);
    }
}
