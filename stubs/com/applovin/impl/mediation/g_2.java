// Stand-in for AppLovin's minified impl.mediation.g_2 (its ad code is not rebuilt here).
package com.applovin.impl.mediation;

public class g_2 {
}
