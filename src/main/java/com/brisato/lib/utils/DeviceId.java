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
		String androidId = null;
		try {
			synchronized (DeviceId.class) {
				androidId = android.os.Build.SERIAL;
				if (androidId == null 
						|| TextUtils.isEmpty(androidId)
						|| TextUtils.equals("unknown", androidId)
						|| TextUtils.equals("null", androidId)
						|| androidId.length() <= 7
						|| androidId.startsWith("12345678")) {
					androidId = android.provider.Settings.Secure.getString(
							context.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID);
					if (androidId == null || "".equals(androidId)
							|| androidId.length() < 5
							|| androidId.startsWith("12345678")) {
						androidId = generateUuid();
					}
				}
			}
		} catch (Exception o_O) {
			o_O.printStackTrace();
		}
		return androidId;
	}

	/**
	 * unique ID built from the lengths of the build properties and the serial
	 * number.
	 */
	public static String generateUuid() {
		String m_szDevIDShort = "35"
				+ Build.BOARD.length() % 10 + Build.BRAND.length() % 10
				+ Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
				+ Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
				+ Build.PRODUCT.length() % 10;

		String serial = null;
		try {
			serial = Build.class.getField("SERIAL").get(null).toString();
			// produce a string UUID
			return new UUID(m_szDevIDShort.hashCode(), serial.hashCode())
					.toString();
		} catch (Exception e) {
			serial = -905839116 + "";
			return new UUID(m_szDevIDShort.hashCode(), Integer.parseInt(serial))
					.toString();
		}
	}
}
