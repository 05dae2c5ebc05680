// Stand-in for AppLovin's minified sdk.network.d_2 (a postback request).
package com.applovin.impl.sdk.network;

public class d_2 {
}
