// Stand-in for AppLovin's minified impl.de (its ad code is not rebuilt here).
package com.applovin.impl;

public class de {
}
