package com.brisato.lib.controller;

import android.util.Log;

public final class GlobalLog {

    /**
     * Every level logs under this one tag, so a single logcat filter shows all SDK messages.
     */
    private static final String TAG = "BRISATO SDK";

    /** Set from the SDK config's "debug" flag. */
    public static boolean DEBUG = false;

    private GlobalLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
