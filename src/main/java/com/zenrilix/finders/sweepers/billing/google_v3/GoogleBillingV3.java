package com.zenrilix.finders.sweepers.billing.google_v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.zenrilix.finders.sweepers.billing.BillingInterface;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.OnFeaturePurchasedListener;
import com.zenrilix.finders.sweepers.billing.OnInitializationCompleteListener;
import com.zenrilix.finders.sweepers.billing.PurchaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import billing.BillingResponseListener;
import billing.PurchaseLaunchTask;
import billing.SkuQueryTask;

/**
 * Interface to Google Play Billing. On initialization: connect, query the prices
 * ({@link SkuQueryTask}), then the owned purchases ({@link BillingResponseListener}).
 */
public class GoogleBillingV3 implements BillingInterface, BillingClientStateListener, PurchasesUpdatedListener
{
	/**
	 * Null after onDestroy; initialize builds a new one.
	 */
	public BillingClient billingClient;
	public final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
	/**
	 * True from initialize until the first purchase is handled.
	 */
	public boolean initializing;
	public OnInitializationCompleteListener initializationListener;
	public OnFeaturePurchasedListener purchaseListener;
	public boolean purchaseInProgress;
	public Activity activity;
	public final SkuDetailsResponseListener skuDetailsListener = new BillingResponseListener(this);
	/**
	 * Main-looper handler, so the query and launch tasks run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results come through onPurchasesUpdated, so every activity result is passed on.
		return false;
	}

	@Override
	public void initialize(@NonNull Activity activity)
	{
		this.activity = activity;
		initializing = true;
		// The client is reused on a second initialize, as restorePurchases does, instead of
		// building another with the same listener.
		if (billingClient == null)
			billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
		billingClient.startConnection(this);
	}

	@Override
	public void onBillingSetupFinished(BillingResult billingResult)
	{
		// 0 for a successful setup, 1 otherwise. The query runs later on the main thread.
		handler.post(new SkuQueryTask(this, billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ? 0 : 1));
	}

	@Override
	public void onBillingServiceDisconnected()
	{
	}

	@Override
	public boolean isFeaturePurchased(@NonNull Feature feature)
	{
		return BillingState.isFeaturePurchased(feature);
	}

	@Override
	public void onPause()
	{
	}

	@Override
	public void onResume()
	{
	}

	@Override
	public void onDestroy()
	{
		if (billingClient != null)
			billingClient.endConnection();
		billingClient = null;
	}

	/** A purchase while another is in progress fails at once. */
	@Override
	public void purchaseFeature(@NonNull Feature feature)
	{
		// purchaseInProgress is read when the task is posted, not when it runs.
		handler.post(new PurchaseLaunchTask(this, feature, purchaseInProgress ? 1 : 0));
	}

	@Override
	public void setOnInitializationCompleteListener(@NonNull OnInitializationCompleteListener listener)
	{
		initializationListener = listener;
	}

	@Override
	public void setOnPurchaseFeatureListener(@NonNull OnFeaturePurchasedListener listener)
	{
		purchaseListener = listener;
	}

	/** The end of a purchase flow; the feature is left to the listener (the pending purchase) unless paid. */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
	{
		// Cleared on every outcome, so a failed flow does not block later purchases.
		purchaseInProgress = false;
		int code = billingResult.getResponseCode();
		// OK with a null list falls to the failure branch.
		if (code == BillingClient.BillingResponseCode.OK && purchases != null)
		{
			for (Purchase purchase : purchases)
				handlePurchase(purchase);
		}
		else if (purchaseListener != null)
		{
			// A null feature leaves the listener to use the pending purchase.
			purchaseListener.onFeaturePurchased(null, code == BillingClient.BillingResponseCode.USER_CANCELED ? PurchaseResult.USER_CANCELLED
					: code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ? PurchaseResult.ALREADY_OWNED : PurchaseResult.FAILURE);
		}
	}

	/**
	 * A paid purchase is consumed (consumables, which stay purchasable) or acknowledged, then
	 * reported; a pending one waits. While initializing, the first purchase handled also completes
	 * the initialization.
	 */
	public void handlePurchase(Purchase purchase)
	{
		// Only the first SKU counts. An unknown SKU gives null and the purchase is skipped, though
		// it still ends initialization below.
		Feature feature = Feature.getFeature(purchase.getSkus().get(0));
		if (feature != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
		{
			// Consumed each time it is seen, so a consumable can be bought again.
			if (feature.isConsumable())
				billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
						(result, token) -> reportPurchase(feature, result));
			else if (!purchase.isAcknowledged())
				billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
						result -> reportPurchase(feature, result));
			else
				reportPurchase(feature, null);
		}
		// Runs for pending and unknown purchases too; only the first call completes
		// initialization.
		if (initializing)
		{
			initializing = false;
			if (initializationListener != null)
				initializationListener.onInitializationComplete(true);
		}
	}

	private void reportPurchase(Feature feature, BillingResult result)
	{
		if (purchaseListener != null)
			purchaseListener.onFeaturePurchased(feature, result == null || result.getResponseCode() == BillingClient.BillingResponseCode.OK
					? PurchaseResult.SUCCESS : PurchaseResult.FAILURE);
	}
}
