// Stand-in for InMobi's minified ib (its ad code is not rebuilt here).
package com.inmobi.media;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public class ib {
	public static class h {
		public static void a(JsResult result, DialogInterface dialog, int which) {
		}

		public static void b(JsResult result, DialogInterface dialog, int which) {
		}

		public static void c(JsResult result, DialogInterface dialog, int which) {
		}

		public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
		}

		public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
		}

		public static boolean a(View view, MotionEvent event) {
			return false;
		}
	}

	public static void a(ib owner, String s) {
	}
}
