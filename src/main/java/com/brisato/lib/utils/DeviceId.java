package com.brisato.lib.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceId {

	/**
	 * Returns Build.SERIAL when it looks usable, otherwise the ANDROID_ID, and
	 * as a last resort a UUID built from the device's build properties.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = null;
		try {
			synchronized (DeviceId.class) {
				deviceId = android.os.Build.SERIAL;
				if (deviceId == null 
						|| TextUtils.isEmpty(deviceId)
						|| TextUtils.equals("unknown", deviceId)
						|| TextUtils.equals("null", deviceId)
						|| deviceId.length() <= 7
						|| deviceId.startsWith("12345678")) {
					deviceId = android.provider.Settings.Secure.getString(
							context.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID);
					if (deviceId == null || "".equals(deviceId)
							|| deviceId.length() < 5
							|| deviceId.startsWith("12345678")) {
						deviceId = generateUuid();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId;
	}

	/**
	 * unique ID built from the lengths of the build properties and the serial
	 * number.
	 */
	public static String generateUuid() {
		String devIdShort = "35"
				+ Build.BOARD.length() % 10 + Build.BRAND.length() % 10
				+ Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
				+ Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
				+ Build.PRODUCT.length() % 10;

		String serial = null;
		try {
			serial = Build.class.getField("SERIAL").get(null).toString();
			// produce a string UUID
			return new UUID(devIdShort.hashCode(), serial.hashCode())
					.toString();
		} catch (Exception e) {
			serial = -905839116 + "";
			return new UUID(devIdShort.hashCode(), Integer.parseInt(serial))
					.toString();
		}
	}
}
