// Stand-in for AppLovin's minified impl.sdk.ad.b (its ad code is not rebuilt here).
package com.applovin.impl.sdk.ad;

public class b {
}
