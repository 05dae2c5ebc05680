// Stand-in for Unity Ads' UnityAds (its error types).
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsLoadError {}

    public enum UnityAdsInitializationError {}
}
