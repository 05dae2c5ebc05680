// Stand-in for AppLovin's AppLovinAdViewDisplayErrorCode.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
	UNSPECIFIED
}
