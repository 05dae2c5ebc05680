package com.brisato.lib.controller;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the controller SDK keeps its files. The keymap is one file, downloaded, checked and loaded
 * under the same path.
 */
public final class FilePaths {
	public static final String KEYMAP_FILE = "controller_keymap.json";
	/**
	 * Both start as KEYMAP_FILE and are not final, so they can point elsewhere at run time.
	 */
	public static String keymapFile = KEYMAP_FILE;
	public static String keymapFileName = KEYMAP_FILE;

	public static String getControllerDir(Context context) {
		// Ends in a slash so names can be appended: the keymap lands at
		// files/controller/controller_keymap.json.
		return context.getFilesDir().getAbsolutePath() + "/controller/";
	}

	public static String getKeymapDir(Context context) {
		return getControllerDir(context);
	}

	public static String getTouchDir(Context context) {
		return getControllerDir(context) + "touch/";
	}

	public static String getApkDir(Context context) {
		return context.getFilesDir().getAbsolutePath() + "/apk/";
	}

	/** Makes a missing directory; a path whose name has an extension is a file and is left alone. */
	public static void prepareFile(File file) {
		// Any dot makes a name a file: "touch" is made, "a.json" is not; an existing path is left
		// as it is.
		if (file != null && !file.exists() && file.getName().indexOf('.') < 0) {
			file.mkdirs();
		}
	}

	/** The non-empty lines of an asset, trimmed; none when the asset is missing. */
	public static List<String> readConfigLines(Context context, String asset) {
		List<String> lines = new ArrayList<String>();
		try {
			// Read with the platform's default charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset)));
			for (String line; (line = reader.readLine()) != null; ) {
				if (line.trim().length() > 0) {
					lines.add(line.trim());
				}
			}
			reader.close();
		} catch (Exception e) {
			GlobalLog.w("NO CONFIG " + asset);
		}
		return lines;
	}
}
