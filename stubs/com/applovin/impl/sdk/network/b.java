// Stand-in for AppLovin's minified postback dispatcher sdk.network.b (no postbacks are sent here).
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b {
    public static void f(b service, d_2 request, AppLovinPostbackListener listener) {
    }
}
