// Stand-in for AppLovin's minified impl.sdk.k_2 (its ad code is not rebuilt here).
package com.applovin.impl.sdk;

public class k_2 {
}
