package com.brisato.lib.driver;

/** Base of the device drivers listed in brisato_libs.config (each built with an IDeviceManager). */
public class DeviceDriver {
}
