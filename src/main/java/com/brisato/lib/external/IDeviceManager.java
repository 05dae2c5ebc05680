package com.brisato.lib.external;

/** The host a device driver is built with. */
public interface IDeviceManager {
}
