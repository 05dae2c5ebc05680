// Stand-in for the InMobi SDK's internal class h2 (minified name).
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;
import java.util.Map;

public class h2 {
    public static void a() {
    }

    public static void a(String url, Map headers, boolean flag, e5_2 client, w1_2 config) {
    }

    public static void c(String url, boolean flag, e5_2 client) {
    }

    public static void a(e5_2 client, String text, boolean flag, w1_2 config) {
    }

    public static void b(e5_2 client, String text, boolean flag, w1_2 config) {
    }

    public static class b {
        public static class a {
            public static void a(a task, f2_2 f2, Handler handler, b b, WebView webView) {
            }
        }
    }

    public static void a(f2_2 f, e5_2 e) {
    }
}
