package com.zenrilix.finders.sweepers;

import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.IapResponseState;

import app.callbacks.BooleanTaskRunnable;
import app.callbacks.MainTaskRunnable;

/**
 * The game's in-app purchase entries: each purchase sets the pending product and starts the store's
 * flow on the UI thread; results go back to the game on its GL thread.
 */
public class IapManager
{
	/**
	 * Never cleared here, so after a purchase it still names the last product bought.
	 */
	public static Feature sPendingPurchase;

	public static void purchaseAdFree()
	{
		purchase(Feature.AD_FREE_PRODUCT, 19);
	}

	public static void purchaseLargeCurrency()
	{
		purchase(Feature.LARGE_CURRENCY_PRODUCT, 20);
	}

	public static void purchaseSmallCurrency()
	{
		purchase(Feature.SMALL_CURRENCY_PRODUCT, 21);
	}

	public static void purchaseWeeklyPack()
	{
		purchase(Feature.WEEKLY_PACK_0_PRODUCT, 22);
	}

	public static void purchaseMediumCurrency()
	{
		purchase(Feature.MEDIUM_CURRENCY_PRODUCT, 24);
	}

	public static void purchaseHugeCurrency()
	{
		purchase(Feature.HUGE_CURRENCY_PRODUCT, 25);
	}

	public static void purchaseStarterPack()
	{
		purchase(Feature.STARTER_PACK_0_PRODUCT, 26);
	}

	/** Initializes the store again: prices are fetched and owned purchases restored. */
	public static void restorePurchases()
	{
		AppActivity.sActivity.runOnUiThread(new MainTaskRunnable(23));
	}

	/**
	 * The second argument selects what the MainTaskRunnable does on the UI thread.
	 */
	private static void purchase(Feature feature, int kind)
	{
		// Set before posting so the UI task sees this purchase's feature.
		sPendingPurchase = feature;
		AppActivity.sActivity.runOnUiThread(new MainTaskRunnable(kind));
	}

	public static boolean isAdFreeUnlocked()
	{
		return BillingState.isAppUpgraded();
	}

	/** The currency of the pending purchase. */
	public static String getCurrencyCode()
	{
		// Before any purchase this is the default currency.
		return sPendingPurchase == null ? BillingState.defaultCurrency : BillingState.getFeatureCurrency(sPendingPurchase);
	}

	public static void onProductPurchasedCallback(AppActivity activity, IapResponseState state, Feature feature)
	{
		// The state crosses to native code as its ordinal, so reordering IapResponseState changes
		// what the game receives.
		activity.runOnGLThread(() -> onProductPurchased(feature.getSku(), state.ordinal()));
	}

	public static void onPurchasesRestoredCallback(AppActivity activity, boolean success)
	{
		activity.runOnGLThread(new BooleanTaskRunnable(success, 1));
	}

	private static native void onProductPurchased(String sku, int state);
	public static native void onResult(boolean restored);
}
