// Stand-in for AppLovin's minified impl.A3_2 (its ad code is not rebuilt here).
package com.applovin.impl;

public class A3_2 {
}
