// Stand-in for AppLovin's AppLovinAdViewEventListener.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
