package com.zenrilix.finders.sweepers;

import static com.zenrilix.finders.sweepers.ConsentTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zenrilix.finders.sweepers.advertising.AdManager;
import com.zenrilix.finders.sweepers.billing.Feature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameShadows.Ads.class, GameShadows.Iap.class, GameShadows.Platform.class})
public class AdsTest
{
	@Before
	public void setUp()
	{
		// AdManager and the fake SDKs keep static state that would otherwise carry over from the
		// previous test.
		GameShadows.reset();
	}

	// Runs the posted start-up work, then clears told so the start's own reports ("restored true",
	// "pre-initialized") stay out of each test's expected list.
	private static void start()
	{
		Robolectric.setupActivity(AppActivity.class);
		settle();
		GameShadows.told.clear();
	}

	/** The start loads both ads; a shown interstitial reaches the game and the next one loads; a shown rewarded ad rewards. */
	@Test
	public void startLoadsAdsAndShownAdsReachTheGame()
	{
		// Set before start so the loads made during start fill at once.
		MaxInterstitialAd.fill = true;
		start();
		assertTrue(AdManager.isInterstitialAdReady());
		assertTrue(AdManager.isRewardAdAvailable());

		MaxInterstitialAd shown = AdManager.interstitialAd;
		AdManager.showFullScreenAd();
		settle();
		// A shown interstitial is used up. A new MaxInterstitialAd is created for the next load.
		assertNotSame(shown, AdManager.interstitialAd);
		assertTrue(AdManager.isInterstitialAdReady());
		AdManager.showRewardAd();
		settle();
		assertEquals(Arrays.asList("interstitial displayed", "interstitial closed", "rewarded"), GameShadows.told);
		assertTrue(AdManager.isRewardAdAvailable());
	}

	/** A rewarded ad the player closes before its reward tells the game it failed. */
	@Test
	public void rewardedAdClosedBeforeItsRewardFails()
	{
		MaxInterstitialAd.fill = true;
		start();
		// Drives the listener by hand: hidden follows displayed with no reward in between.
		MaxAd ad = new MaxAd() {};
		AdManager.rewardListener.onAdDisplayed(ad);
		AdManager.rewardListener.onAdHidden(ad);
		assertEquals(Collections.singletonList("reward failed"), GameShadows.told);
	}

	/** With nothing ready, the game is told closed (and a load starts) or failed. */
	@Test
	public void withNoAdReadyTheGameIsToldAtOnce()
	{
		start();
		MaxInterstitialAd before = AdManager.interstitialAd;
		AdManager.showFullScreenAd();
		AdManager.showRewardAd();
		assertEquals(Arrays.asList("interstitial closed", "reward failed"), GameShadows.told);
		// Telling the game "closed" also starts a load, which replaces the ad object.
		assertNotSame(before, AdManager.interstitialAd);
	}

	/** A failed load is counted and retried after a delay; a load that fills resets the count. */
	@Test
	public void failedLoadsAreRetried()
	{
		start();
		// fill is false after reset, so each first load at start fails and is counted once.
		assertEquals(1, AdManager.interstitialRetryAttempt);
		assertEquals(1, AdManager.rewardRetryAttempt);
		MaxInterstitialAd.fill = true;
		// Three seconds covers the retry delay after one failure. That retry fills and resets the
		// count to 0.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		assertEquals(0, AdManager.interstitialRetryAttempt);
		assertTrue(AdManager.isInterstitialAdReady());
		assertTrue(AdManager.isRewardAdAvailable());
	}

	/** Offline, nothing loads. */
	@Test
	public void offlineNothingLoads()
	{
		start();
		ConnectivityManager connectivity = (ConnectivityManager) AppActivity.sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the device appears offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MaxInterstitialAd.fill = true;
		AdManager.loadInterstitialAd();
		AdManager.loadRewardAd();
		settle();
		assertFalse(AdManager.isInterstitialAdReady());
		assertFalse(AdManager.isRewardAdAvailable());
	}

	/** Once ad-free is owned, a start loads no interstitial (rewarded ads still load). */
	@Test
	public void adFreeStopsInterstitials() throws Exception
	{
		BillingClient.owned.add(new Purchase("{\"productId\":\"" + Feature.AD_FREE_PRODUCT.getSku() + "\",\"purchaseToken\":\"t\",\"acknowledged\":true}", ""));
		MaxInterstitialAd.fill = true;
		start();
		// Cleared so that a null after the second start proves that start made no interstitial.
		AdManager.interstitialAd = null;
		start();
		assertNull(AdManager.interstitialAd);
		assertTrue(AdManager.isRewardAdAvailable());
	}
}
