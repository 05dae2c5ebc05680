package com.brisato.lib.controller;

/**
 * A cursor service to hide, as a task (posted when the Activity leaves the foreground).
 */
public final class u_2 {

    public final CursorService cursorService;

    public u_2(CursorService cursorService) {
        this.cursorService = cursorService;
    }
}
