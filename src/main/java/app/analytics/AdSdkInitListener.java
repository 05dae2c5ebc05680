/*
 * Handles the ad SDK's startup callback: it signals the platform manager that this step has
 * finished, then preloads a rewarded ad and, unless ad-free is unlocked, an interstitial.
 */
package app.analytics;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.zenrilix.finders.sweepers.IapManager;
import com.zenrilix.finders.sweepers.PlatformManager;
import com.zenrilix.finders.sweepers.advertising.AdManager;

public final class AdSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        PlatformManager.preInitializeManagerFinish();

        if (!IapManager.isAdFreeUnlocked())
            AdManager.loadInterstitialAd();

        AdManager.loadRewardAd();
    }
}
