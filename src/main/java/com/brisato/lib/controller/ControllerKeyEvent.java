package com.brisato.lib.controller;

/**
 * A controller key press or release; action is {@link BaseEvent#ACTION_DOWN} or
 * {@link BaseEvent#ACTION_UP}, key codes are Android's.
 */
public class ControllerKeyEvent {

    private final int action;
    private final int keyCode;
    private final int playerOrder;

    /**
     * The argument order is action, keyCode, playerOrder, which differs from the listener
     * callbacks' order of playerOrder, keyCode, event.
     */
    public ControllerKeyEvent(int action, int keyCode, int playerOrder) {
        this.action = action;
        this.keyCode = keyCode;
        this.playerOrder = playerOrder;
    }

    public int getAction() {
        return action;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public int getPlayerOrder() {
        return playerOrder;
    }
}
