// Stand-in for InMobi's InMobiSdk (its minified internal statics).
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {
    public static void a(Context context, String accountId, SdkInitializationListener listener, long startTime) {
    }

    public static void b() {
    }

    public static void c(SdkInitializationListener listener, String error) {
    }
}
