// Stand-in for Crashlytics' internal Utils with its minified executor a.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;

public class Utils {
    public static ExecutorService a;
}
