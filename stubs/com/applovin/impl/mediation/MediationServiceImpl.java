// Stand-in for AppLovin's minified impl.mediation.MediationServiceImpl (its ad code is not rebuilt here).
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.de;
import com.applovin.impl.mediation.ads.a_2;

public class MediationServiceImpl {
	public static void a(MediationServiceImpl service, de ad, g_2 adapter, Activity activity, a_2.a_3 listener) {
	}
}
