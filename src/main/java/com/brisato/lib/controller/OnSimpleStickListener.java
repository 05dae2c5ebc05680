package com.brisato.lib.controller;

public interface OnSimpleStickListener {

    /**
     * One call per stick, carrying that stick's two axes for the player.
     */
    void onLeftStickChanged(int playerOrder, float x, float y);

    void onRightStickChanged(int playerOrder, float x, float y);
}
