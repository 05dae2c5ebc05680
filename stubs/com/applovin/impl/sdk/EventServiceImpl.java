// Stand-in for AppLovin's minified impl.sdk.EventServiceImpl (its ad code is not rebuilt here).
package com.applovin.impl.sdk;

import com.applovin.impl.t7;
import java.util.Map;

public class EventServiceImpl {
	public static void a(EventServiceImpl service, t7 event, Map params, boolean flag) {
	}
}
