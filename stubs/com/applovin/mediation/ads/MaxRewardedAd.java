// Stand-in for AppLovin MAX's MaxRewardedAd: one instance per unit id (and activity); it loads and shows as the MaxInterstitialAd stand-in does, and a shown ad also rewards.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxInterstitialAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private static Activity instancesActivity;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        if (activity != instancesActivity) instances.clear();
        instancesActivity = activity;
        return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
    }

    @Override
    public void showAd() {
        // The reward fires before onAdDisplayed here, unlike MAX, which rewards after display.
        if (ad != null) ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {});
        super.showAd();
    }
}
