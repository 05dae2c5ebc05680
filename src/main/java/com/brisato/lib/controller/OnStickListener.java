package com.brisato.lib.controller;

public interface OnStickListener {

    /**
     * Both sticks of one player arrive in a single event.
     */
    void onControllerStickEvent(int playerOrder, StickEvent event);
}
