package com.brisato.lib.controller;

public interface OnStateListener {

    int STATE_CONNECTED = 1;

    /**
     * Controller changes come per player with the device. Bluetooth changes carry only a state.
     */
    void onControllerStateChanged(int playerOrder, int states, ControllerDevice controllerDevice);

    void onBluetoothStateChanged(int state);
}
