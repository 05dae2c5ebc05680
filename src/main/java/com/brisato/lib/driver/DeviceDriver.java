package com.brisato.lib.driver;

import com.brisato.lib.external.IDeviceManager;

/** Base of the device drivers listed in brisato_libs.config. */
public class DeviceDriver {
	public final IDeviceManager manager;

	public DeviceDriver(IDeviceManager manager) {
		this.manager = manager;
	}
}
