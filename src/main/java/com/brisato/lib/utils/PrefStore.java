package com.brisato.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. A missing long reads 0, a missing int -1, a missing string null.
 */
public final class PrefStore {
    public final SharedPreferences prefs;

    public PrefStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key.
        return prefs.getInt(key, -1);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putLong(String key, long value) {
        // commit writes to disk synchronously and blocks the caller. Its boolean result is
        // dropped.
        prefs.edit().putLong(key, value).commit();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void clearAll() {
        // Removes every key in this file.
        prefs.edit().clear().commit();
    }
}
