package com.brisato.lib.controller;

/**
 * Both sticks of one player's controller, each axis from -1 to 1.
 */
public class StickEvent {

    /**
     * Which player's controller the sticks belong to.
     */
    public final int playerOrder;
    public final float leftX;
    public final float leftY;
    public final float rightX;
    public final float rightY;

    public StickEvent(int playerOrder, float leftX, float leftY, float rightX, float rightY) {
        this.playerOrder = playerOrder;
        this.leftX = leftX;
        this.leftY = leftY;
        this.rightX = rightX;
        this.rightY = rightY;
    }
}
