package com.brisato.lib.controller;

/**
 * A cursor service to hide, as a task (posted when the Activity leaves the foreground).
 */
public final class HideCursorTask {

    /**
     * Fixed when the task is built; the task carries nothing else.
     */
    public final CursorService cursorService;

    public HideCursorTask(CursorService cursorService) {
        this.cursorService = cursorService;
    }
}
