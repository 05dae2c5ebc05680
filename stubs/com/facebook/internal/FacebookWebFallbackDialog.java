// Stand-in for the Facebook SDK's FacebookWebFallbackDialog (minified: c cancels it).
package com.facebook.internal;

public final class FacebookWebFallbackDialog {
    public static void c(FacebookWebFallbackDialog dialog) {
    }
}
