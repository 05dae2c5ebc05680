package com.zenrilix.finders.sweepers;

import static com.zenrilix.finders.sweepers.ConsentTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.amazon.AmazonBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = AmazonPurchaseTest.AmazonBuild.class,
		shadows = {GameShadows.Ads.class, GameShadows.Iap.class, GameShadows.Platform.class})
public class AmazonPurchaseTest
{
	/** The Amazon flavour of the game. */
	public static class AmazonBuild extends FindersSweepersApplication
	{
		@Override
		public Constants.Version getAppStoreVersion()
		{
			return Constants.Version.AMAZON;
		}
	}

	/** On Amazon: prices cached, restore reported; unpaid fails, an entitlement is owned, a consumable is fulfilled. */
	@Test
	public void amazonStoreBuysThroughItsBackEnd()
	{
		// This class has no @Before, so the static state is reset here.
		GameShadows.reset();
		PurchasingService.offered.add(new Product(Feature.AD_FREE_PRODUCT.getSku(), "$1.99"));
		Robolectric.setupActivity(AppActivity.class);
		settle();
		assertTrue(AppActivity.sBillingInterface instanceof AmazonBilling);
		assertEquals("$1.99", BillingState.getFeaturePrice(Feature.AD_FREE_PRODUCT));

		// nextReceipt is still null, so this purchase reports IapResponseStateFailure.
		IapManager.purchaseAdFree();
		settle();
		assertFalse(IapManager.isAdFreeUnlocked());
		PurchasingService.nextReceipt = new Receipt("r1", Feature.AD_FREE_PRODUCT.getSku(), ProductType.ENTITLED, false);
		IapManager.purchaseAdFree();
		settle();
		// A consumable is fulfilled rather than kept. Only the entitlement stays in owned, so its
		// size is 1, and the currency is not marked purchased.
		PurchasingService.nextReceipt = new Receipt("r2", Feature.SMALL_CURRENCY_PRODUCT.getSku(), ProductType.CONSUMABLE, false);
		IapManager.purchaseSmallCurrency();
		settle();

		assertTrue(IapManager.isAdFreeUnlocked());
		assertFalse(BillingState.isFeaturePurchased(Feature.SMALL_CURRENCY_PRODUCT));
		assertEquals(1, PurchasingService.owned.size());
		String adFree = "purchase " + Feature.AD_FREE_PRODUCT.getSku();
		assertEquals(Arrays.asList("restored true", "pre-initialized", adFree + " IapResponseStateFailure", adFree + " IapResponseStateSuccess",
				"purchase " + Feature.SMALL_CURRENCY_PRODUCT.getSku() + " IapResponseStateSuccess"), GameShadows.told);
	}
}
