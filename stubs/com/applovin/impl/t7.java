// Stand-in for AppLovin's minified impl.t7 (its ad code is not rebuilt here).
package com.applovin.impl;

public class t7 {
}
