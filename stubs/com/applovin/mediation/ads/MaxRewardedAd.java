// Stand-in for AppLovin MAX's MaxRewardedAd: one instance per unit id (and activity); a load fails with no fill unless a test asks for fill; a shown ad is displayed, rewarded and hidden at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    /** Whether loads are filled (with a blank ad). */
    public static boolean fill;

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private static Activity instancesActivity;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        if (activity != instancesActivity) instances.clear();
        instancesActivity = activity;
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void loadAd() {
        handler.post(() -> {
            if (fill) {
                ad = new MaxAd() {};
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            }
        });
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            listener.onAdDisplayFailed(null, new MaxError() {});
            return;
        }
        listener.onAdDisplayed(shown);
        listener.onUserRewarded(shown, new MaxReward() {});
        listener.onAdHidden(shown);
    }
}
