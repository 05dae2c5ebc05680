/*
 * Wraps AppLovin MAX interstitial and rewarded ads in static state and reports show outcomes to
 * native code. Constructing an instance sets Google Mobile Ads test devices and fills the ad unit
 * id fields that both load methods read, so an instance must exist before loading. A load only
 * starts when PlatformManager reports a network, and the two listener objects receive events for
 * every ad the load methods create. The show methods check readiness first and queue the SDK call
 * on the UI thread through AppActivity.sActivity.
 */
package com.zenrilix.finders.sweepers.advertising;

import interstitial.InterstitialAdListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.zenrilix.finders.sweepers.AppActivity;
import com.zenrilix.finders.sweepers.PlatformManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import rewarded.RewardedAdListener;

import java.util.Arrays;

public class AdManager {
    public static final String REWARD_MEDIATION_ID="YOUR_REWARD_AD_UNIT_ID";
    public static final String INTERSTITIAL_MEDIATION_ID="YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String interstitialAdUnitId;
    public static MaxInterstitialAd interstitialAd;
    public static int interstitialRetryAttempt;

    public static String rewardAdUnitId;
    public static MaxRewardedAd rewardAd;
    public static int rewardRetryAttempt;

    /**
     * One listener instance is attached to each interstitial that loadInterstitialAd creates, so
     * any state it keeps spans all of them.
     */
    public static final InterstitialAdListener interstitialListener = new InterstitialAdListener(10);

    public static final RewardedAdListener rewardListener = new RewardedAdListener();

    public static boolean isInterstitialAdReady(){
        return interstitialAd != null && interstitialAd.isReady();
    }

    public AdManager(){
        // Devices with these ids receive test ads; the setting is global to the Google Mobile Ads
        // SDK.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("DD37DAE1B3E64AB98AAFA9B081CB6237",
                        "F0CC9F16E2E81C8D95234C0FB3E23970",
                        "4866B4E03B923F1A5D0B287950B53CA8",
                        "CFA6956A152DB298F810D50F75D10036",
                        "855878E234AFD46C02A728F9B4AB4EF1",
                        "281C16619A51C571114540D2EFA7CB91",
                        "4A7895972CC4DD1EF4767F94D1CAD1EE",
                        "FB3DC93DCAE8445AAA5CBDB716B0BE4B",
                        "C0D215A9FA273943F1680F5E23C63D81",
                        "3A7AB4B7D366C3024D70C2EEFDA2D81E",
                        "FC2BCE255A037A50CE1FAB34F568EAF8",
                        "AFB0402892FFE524A97BBD21D95EFB62",
                        "406449187DE36B9416C67A90296AD5E2",
                        "57FB1A548DCB00A39246FD4B2FD0C734")).build());

        interstitialAdUnitId= INTERSTITIAL_MEDIATION_ID;

        rewardAdUnitId=REWARD_MEDIATION_ID;
    }

    public static boolean isRewardAdAvailable(){
        return rewardAd!=null&&rewardAd.isReady();
    }

    /**
     * Builds a new interstitial on every call, destroying the previous one. When offline the ad is
     * created but not loaded, so it stays not ready until the next call.
     */
    public static void loadInterstitialAd(){
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(interstitialAdUnitId, AppActivity.sActivity);
        interstitialAd.setListener(interstitialListener);

        if(PlatformManager.isNetworkAvailable()){
            interstitialAd.loadAd();
        }
    }

    public static void loadRewardAd(){
        // getInstance returns the SDK's shared rewarded ad for this unit id. So, unlike the
        // interstitial path, nothing is destroyed, and repeat calls set the same listener again.
        rewardAd=MaxRewardedAd.getInstance(rewardAdUnitId,AppActivity.sActivity);
        rewardAd.setListener(rewardListener);

        if(PlatformManager.isNetworkAvailable()){
            rewardAd.loadAd();
        }
    }

    public static void showFullScreenAd(){
        // When the ad is ready, native code hears of the display before showAd is queued. When it
        // is not, native code is told the ad closed at once, so a caller waiting for a close is
        // not left waiting, and a fresh load begins.
        if(isInterstitialAdReady()){
            onInterstitialAdDisplayed();
            AppActivity.sActivity.runOnUiThread(() -> interstitialAd.showAd());
        }else{
            onInterstitialAdClosed();
            loadInterstitialAd();
        }
    }

    /**
     * Public bridges that let other classes reach the private native callbacks.
     */
    public static void notifyRewardAdFailure(){
        onShowRewardAdFailure();
    }

    public static void notifyRewardAdResult(){
        onShowRewardAdResult();
    }

    public static void notifyInterstitialAdClosed(){
        onInterstitialAdClosed();
    }

    private static native void onInterstitialAdDisplayed();
    private static native void onInterstitialAdClosed();
    private static native void onShowRewardAdFailure();
    private static native void onShowRewardAdResult();

    public static void showMediationDebugger() {
        AppActivity.sActivity.runOnUiThread(() -> AppLovinSdk.getInstance(AppActivity.sActivity).showMediationDebugger());
    }

    public static void showRewardAd(){
        // An unavailable rewarded ad reports failure right away and, unlike showFullScreenAd,
        // starts no new load.
        if(isRewardAdAvailable()){
            AppActivity.sActivity.runOnUiThread(() -> rewardAd.showAd());
        }else{
            onShowRewardAdFailure();
        }
    }

    public void destroy() {
    }
}
