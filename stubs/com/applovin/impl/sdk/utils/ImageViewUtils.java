// Stand-in for AppLovin's ImageViewUtils (its minified g).
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.k_2;

public class ImageViewUtils {
	public static void g(k_2 sdk, String url, ImageView view, Uri uri) {
	}
}
