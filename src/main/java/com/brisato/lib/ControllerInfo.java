package com.brisato.lib;

import android.os.Bundle;

import com.brisato.lib.controller.BundleObject;

/**
 * A keymap entry for one controller model, kept in its Bundle.
 */
public class ControllerInfo extends BundleObject {

    public ControllerInfo(Bundle data) {
        super(data);
    }

    public String getDeviceName() {
        // A missing key gives null here and from getKeyCodes, and 0 from the int getters.
        return data.getString("deviceName");
    }

    public int getDriverType() {
        return data.getInt("driverType");
    }

    public int getSource() {
        return data.getInt("source");
    }

    public int[] getKeyCodes() {
        return data.getIntArray("keyCodes");
    }
}
