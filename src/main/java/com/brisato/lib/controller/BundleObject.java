package com.brisato.lib.controller;

import android.os.Bundle;

/**
 * An object whose values are mirrored into a Bundle, so that it can cross the command binder and be
 * rebuilt from that Bundle on the other side.
 */
public class BundleObject {

    protected Bundle data;

    /**
     * False when the object was built from a missing bundle.
     */
    protected boolean isValid = true;

    public BundleObject() {
        data = new Bundle();
    }

    public BundleObject(Bundle data) {
        isValid = data != null;
        this.data = data != null ? data : new Bundle();
    }

    public Bundle getSendBundle() {
        return data;
    }

    public void setInt(String key, int value) {
        data.putInt(key, value);
    }

    public void setLong(String key, long value) {
        data.putLong(key, value);
    }

    public void setFloat(String key, float value) {
        data.putFloat(key, value);
    }
}
