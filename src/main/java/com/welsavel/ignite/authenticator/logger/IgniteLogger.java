package com.welsavel.ignite.authenticator.logger;

import android.util.Log;

public final class IgniteLogger {
    private static final String TAG = "Ignite";

    public static void debug(String format, Object... args) {
        // Messages go through String.format, so a literal percent sign must be written as %%.
        Log.d(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
