// Stand-in for AppLovin MAX's MaxAdListener.
package com.applovin.mediation;

public interface MaxAdListener {
}
