package com.brisato.lib.controller;

public interface OnKeyListener {

    /**
     * Down and up arrive as separate calls with the same player and key code.
     */
    void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent event);

    void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent event);
}
