// Stand-in for InMobi's InMobiSdk (its minified init entry a).
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public class InMobiSdk {
	public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
	}
}
