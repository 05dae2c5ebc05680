// Stand-in for InMobi's InMobiSdk.
package com.inmobi.sdk;

public final class InMobiSdk {
    public static void c(SdkInitializationListener listener, String error) {
    }
}
