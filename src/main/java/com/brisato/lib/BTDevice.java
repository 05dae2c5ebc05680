package com.brisato.lib;

import com.brisato.lib.controller.ControllerDevice;

/**
 * A controller device: its address, name, type (512 for a general input device), input source and,
 * when its keymap is known, its controller info.
 */
public class BTDevice implements ControllerDevice {

    protected String deviceAddr;
    protected String deviceName;
    protected int deviceType;
    protected int deviceId;
    protected int deviceSource;
    protected boolean isExternal;
    protected boolean isConnected;
    protected ControllerInfo mDeviceInfo;

    public BTDevice() {
    }

    /**
     * This is a shallow copy. Both devices share the same ControllerInfo object, so a change to
     * one's Bundle shows in the other.
     */
    public BTDevice(BTDevice device) {
        deviceAddr = device.deviceAddr;
        deviceName = device.deviceName;
        deviceType = device.deviceType;
        deviceId = device.deviceId;
        deviceSource = device.deviceSource;
        isExternal = device.isExternal;
        isConnected = device.isConnected;
        mDeviceInfo = device.mDeviceInfo;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDeviceSource() {
        return deviceSource;
    }
}
