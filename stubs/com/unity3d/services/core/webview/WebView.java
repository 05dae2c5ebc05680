// Stand-in for Unity Ads' WebView with its minified script call a.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void a(WebView webView, String script, ValueCallback callback) {
    }
}
