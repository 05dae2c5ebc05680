package com.zenrilix.finders.sweepers;

import static com.zenrilix.finders.sweepers.ConsentTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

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
public class PurchaseTest
{
	// The SKUs are taken from Feature, so the offered details below match what IapManager
	// requests.
	private static final String AD_FREE = Feature.AD_FREE_PRODUCT.getSku();
	private static final String SMALL = Feature.SMALL_CURRENCY_PRODUCT.getSku();

	@Before
	public void setUp() throws Exception
	{
		GameShadows.reset();
		BillingClient.offered.add(new SkuDetails("{\"productId\":\"" + AD_FREE + "\",\"price\":\"$2.99\",\"price_amount_micros\":2990000,\"price_currency_code\":\"USD\"}"));
		BillingClient.offered.add(new SkuDetails("{\"productId\":\"" + SMALL + "\",\"price\":\"0,99 €\",\"price_amount_micros\":990000,\"price_currency_code\":\"EUR\"}"));
	}

	static Purchase paid(String sku, String token) throws Exception
	{
		// Gives a purchase with an empty signature, carrying only the SKU and token.
		return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}", "");
	}

	private static void start()
	{
		Robolectric.setupActivity(AppActivity.class);
		settle();
	}

	/** The start caches the prices, reports the restore and pre-initialization; an unpaid purchase ends cancelled. */
	@Test
	public void startCachesPricesAndAPurchaseEndsCancelled()
	{
		start();
		assertEquals("$2.99", BillingState.getFeaturePrice(Feature.AD_FREE_PRODUCT));
		assertEquals("Unknown", BillingState.getFeaturePrice(Feature.HUGE_CURRENCY_PRODUCT));
		// These are the start-up reports in order. The first purchase report is therefore at index
		// 2.
		assertEquals(Arrays.asList("restored true", "pre-initialized"), GameShadows.told);

		IapManager.purchaseSmallCurrency();
		settle();
		assertEquals("EUR", IapManager.getCurrencyCode());
		// No nextPurchase is set, so the purchase flow ends cancelled.
		assertEquals("purchase " + SMALL + " IapResponseStateCancelled", GameShadows.told.get(2));
		assertFalse(IapManager.isAdFreeUnlocked());
	}

	/** A paid non-consumable is acknowledged and saved owned; a paid consumable is consumed and can be bought again. */
	@Test
	public void paidPurchasesAreOwnedOrConsumed() throws Exception
	{
		start();
		// Drops the start-up reports so the list holds only purchase results.
		GameShadows.told.clear();
		BillingClient.nextPurchase = paid(AD_FREE, "a");
		IapManager.purchaseAdFree();
		settle();
		assertTrue(IapManager.isAdFreeUnlocked());
		assertTrue(BillingClient.owned.get(0).isAcknowledged());

		// Distinct tokens. The second buy succeeds only because the first was consumed.
		for (String token : new String[]{"s1", "s2"})
		{
			BillingClient.nextPurchase = paid(SMALL, token);
			IapManager.purchaseSmallCurrency();
			settle();
		}
		assertFalse(BillingState.isFeaturePurchased(Feature.SMALL_CURRENCY_PRODUCT));
		// Only the ad-free purchase remains owned; both consumables were consumed.
		assertEquals(1, BillingClient.owned.size());
		assertEquals(Arrays.asList("purchase " + AD_FREE + " IapResponseStateSuccess", "purchase " + SMALL + " IapResponseStateSuccess",
				"purchase " + SMALL + " IapResponseStateSuccess"), GameShadows.told);
	}

	/** Purchase results map to the game's states: already owned counts as bought, any error as failed. */
	@Test
	public void purchaseResultsAreMapped()
	{
		start();
		GameShadows.told.clear();
		GoogleBillingV3 billing = (GoogleBillingV3) AppActivity.sBillingInterface;
		// onPurchasesUpdated is called with no purchase flow running, so the pending feature is
		// set directly.
		IapManager.sPendingPurchase = Feature.AD_FREE_PRODUCT;
		// A code other than already-owned or cancelled must end as failure.
		for (int code : new int[]{BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, 6, BillingClient.BillingResponseCode.USER_CANCELED})
			billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(), null);
		assertEquals(Arrays.asList("purchase " + AD_FREE + " IapResponseStateSuccess", "purchase " + AD_FREE + " IapResponseStateFailure",
				"purchase " + AD_FREE + " IapResponseStateCancelled"), GameShadows.told);
		assertTrue(IapManager.isAdFreeUnlocked());
		// No purchases were passed, so the unlock comes from ITEM_ALREADY_OWNED alone and nothing
		// is acknowledged.
		assertEquals(Collections.emptyList(), BillingClient.owned);
	}
}
