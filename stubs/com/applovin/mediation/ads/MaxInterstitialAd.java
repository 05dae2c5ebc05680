// Stand-in for AppLovin MAX's MaxInterstitialAd: a load fails with no fill unless a test asks for fill; a shown ad is displayed and hidden at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    /** Whether loads are filled (with a blank ad). */
    public static boolean fill;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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

    public void destroy() {
        ad = null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            listener.onAdDisplayFailed(null, new MaxError() {});
            return;
        }
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }
}
