// Stand-in for datatransport's runtime Logging.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    public static void e(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }
}
