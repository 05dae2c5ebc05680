package com.zenrilix.finders.sweepers;

import com.amazon.device.iap.PurchasingService;
import com.android.billingclient.api.BillingClient;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zenrilix.finders.sweepers.advertising.AdManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Records what the game's native side is told, and resets the state a start leaves behind. */
public final class GameShadows
{
	/**
	 * Cleared by reset and by the tests. Entries are kept in the order the callbacks ran.
	 */
	public static final List<String> told = new ArrayList<>();

	/**
	 * These fields are static and outlive a single test, so tests call this before starting the
	 * activity.
	 */
	public static void reset()
	{
		told.clear();
		// Zeroed so that a start reports "pre-initialized" again.
		PlatformManager.preInitStepsFinished = 0;
		AdManager.interstitialAd = null;
		AdManager.rewardAd = null;
		AdManager.interstitialRetryAttempt = 0;
		AdManager.rewardRetryAttempt = 0;
		// Loads fail unless a test sets fill to true.
		MaxInterstitialAd.fill = false;
		BillingClient.offered.clear();
		BillingClient.owned.clear();
		BillingClient.nextPurchase = null;
		IapManager.sPendingPurchase = null;
		PurchasingService.offered.clear();
		PurchasingService.owned.clear();
		PurchasingService.nextReceipt = null;
	}

	/**
	 * Each callback into the game is replaced by a fixed string added to told.
	 */
	@Implements(AdManager.class)
	public static class Ads
	{
		@Implementation
		protected static void onInterstitialAdDisplayed()
		{
			told.add("interstitial displayed");
		}

		@Implementation
		protected static void onInterstitialAdClosed()
		{
			told.add("interstitial closed");
		}

		@Implementation
		protected static void onShowRewardAdFailure()
		{
			told.add("reward failed");
		}

		@Implementation
		protected static void onShowRewardAdResult()
		{
			told.add("rewarded");
		}
	}

	@Implements(IapManager.class)
	public static class Iap
	{
		@Implementation
		protected static void onProductPurchased(String sku, int state)
		{
			// state is an IapResponseState ordinal. A value outside its range throws
			// ArrayIndexOutOfBoundsException.
			told.add("purchase " + sku + " " + com.zenrilix.finders.sweepers.billing.IapResponseState.values()[state]);
		}

		@Implementation
		public static void onResult(boolean restored)
		{
			told.add("restored " + restored);
		}
	}

	@Implements(PlatformManager.class)
	public static class Platform
	{
		@Implementation
		protected static void onPreInitializeFinished()
		{
			told.add("pre-initialized");
		}
	}
}
