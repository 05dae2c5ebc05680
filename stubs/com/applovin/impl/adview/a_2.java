// Stand-in for AppLovin's minified impl.adview.a_2 (its ad code is not rebuilt here).
package com.applovin.impl.adview;

public class a_2 {
}
