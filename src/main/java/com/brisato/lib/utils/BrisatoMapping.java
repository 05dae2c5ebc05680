package com.brisato.lib.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.brisato.lib.ControllerInfo;
import com.brisato.lib.controller.FilePaths;
import com.brisato.lib.controller.GlobalLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads the controller list from the keymap file: a JSON object whose "controllers" array holds one
 * object per controller, its values becoming the ControllerInfo's Bundle.
 */
public final class BrisatoMapping {
	public static ArrayList<ControllerInfo> loadControllerInfos(Context context, Handler handler, boolean fromFile) {
		ArrayList<ControllerInfo> infos = new ArrayList<ControllerInfo>();
		// Plain concatenation, so the directory path must end with a separator.
		File file = new File(FilePaths.getControllerDir(context) + FilePaths.KEYMAP_FILE);
		if (!file.exists()) {
			// A missing file gives an empty list, not an error.
			return infos;
		}
		try {
			// Files.readAllBytes needs API 26. A missing "controllers" array gives an empty list.
			JSONArray list = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")).optJSONArray("controllers");
			for (int i = 0; list != null && i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				Bundle bundle = new Bundle();
				for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
					String key = keys.next();
					Object value = item.get(key);
					// Only int values stay ints. Longs, doubles, booleans, nested JSON and null
					// are stored as their text, e.g. 1.5 becomes "1.5".
					if (value instanceof Integer) {
						bundle.putInt(key, (Integer) value);
					} else {
						bundle.putString(key, String.valueOf(value));
					}
				}
				infos.add(new ControllerInfo(bundle));
			}
		} catch (Exception e) {
			// Any failure ends the read; the controllers parsed before it are still returned.
			GlobalLog.e("KEYMAP FILE UNREADABLE: " + e);
		}
		return infos;
	}
}
