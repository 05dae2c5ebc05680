package com.brisato.lib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class FileDigest {

	/** Array of hexadecimal digits. */
	public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * Calculate the hash of the given File object, and return it as a
	 * hexadecimal string.
	 * 
	 * @param file
	 *            the file
	 * @return hex hash string, or "" if the file can not be read
	 */
	public static String hashFile(File file) {
		if (!file.isFile()) {
			return "";
		}
		byte[] data = new byte[1024];
		int nRead = 0;
		MessageDigest digest;
		try (InputStream stream = new FileInputStream(file)) {
			digest = MessageDigest.getInstance("MD5");
			while ((nRead = stream.read(data)) != -1) {
				digest.update(data, 0, nRead);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		byte[] hash = digest.digest();

		StringBuilder builder = new StringBuilder(hash.length << 1);
		for (int i = 0; i < hash.length; i++) {
			builder.append(HEX_DIGITS[(hash[i] & 0xf0) >>> 4]);
			builder.append(HEX_DIGITS[hash[i] & 0x0f]);
		}
		return builder.toString();
	}

}
