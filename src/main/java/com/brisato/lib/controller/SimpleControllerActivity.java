package com.brisato.lib.controller;

import android.os.Bundle;

/**
 * {@link ControllerActivityInternal} whose service runs in VR mode (SDK mode 3) when
 * {@link #isVRMode} is set before onCreate.
 */
public class SimpleControllerActivity extends ControllerActivityInternal {

    /**
     * Read before super.onCreate, so subclasses must set it in a field initializer or constructor.
     */
    protected boolean isVRMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isVRMode) {
            // Set before super.onCreate runs.
            Controller.getControllerService(this).setSDKMode(3);
        }
        super.onCreate(savedInstanceState);
    }
}
