package com.brisato.lib.controller;

/**
 * Gets the cursor position, one axis per call.
 */
public interface OnCursorListener {

    void setCursorX(int x);

    void setCursorY(int y);
}
