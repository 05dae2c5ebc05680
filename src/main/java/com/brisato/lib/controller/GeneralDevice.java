/*
 * Wraps an Android InputDevice as a BTDevice keyed by a "gen:" identifier, with an optional
 * ControllerInfo. Whether that ControllerInfo is present decides isDefault, and its key codes
 * decide isSupportCurosr; the copy constructor carries the info and source across.
 */
package com.brisato.lib.controller;

import android.view.InputDevice;

import com.brisato.lib.BTDevice;
import com.brisato.lib.ControllerInfo;

public class GeneralDevice extends BTDevice {

	public GeneralDevice(InputDevice device, ControllerInfo controllerInfo) {
		// With a null device the constructor returns before assigning any field here.
		if (device == null) {
			return;
		}
		// The id joins name and platform id, e.g. name "Pad" and id 7 give "gen:Pad:7".
		this.deviceAddr = getGeneralDeviceId(device.getName(),
				device.getId());
		this.deviceName = device.getName();
		this.deviceType = 512;
		this.isExternal = false;
		this.isConnected = false;
		this.deviceId = device.getId();
		// With a null controllerInfo, neither mDeviceInfo nor deviceSource is assigned here.
		if (controllerInfo != null) {
			this.mDeviceInfo = controllerInfo;
			this.deviceSource = mDeviceInfo.getSource();
		}
	}

	public GeneralDevice(GeneralDevice device) {
		super(device);
		if (device.mDeviceInfo != null) {
			this.mDeviceInfo = device.mDeviceInfo;
			this.deviceSource = device.getDeviceSource();
		}
	}

	public static String getGeneralDeviceId(String name, int deviceId) {
		return "gen:" + name + ":" + deviceId;
	}

	/**
	 * 
	 * @return if is a defaultDevice the controller info is null
	 */
	public boolean isDefault() {
		if (mDeviceInfo == null) {
			return true;
		}
		return false;
	}

	public boolean isSupportCurosr() {
		if (mDeviceInfo == null) {
			return false;
		}
		int[] keyCodes = mDeviceInfo.getKeyCodes();
		if (keyCodes == null) {
			return false;
		}
		// A linear scan returns true on the first match; null info or a null key array give false.
		for (int keyCode : keyCodes) {
			if (keyCode == 171) {
				return true;
			}
		}
		return false;
	}
}
