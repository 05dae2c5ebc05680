/*
 * Handles the two asynchronous replies that make up billing initialization for a GoogleBillingV3
 * instance. onSkuDetailsResponse stores each returned SkuDetails in the shared skuDetailsMap,
 * keyed by SKU, and copies its price, micros and currency into BillingState for the matching
 * Feature. It then asks the billing client for owned in-app purchases, with a new listener of this
 * class. onQueryPurchasesResponse passes each purchase to handlePurchase. The shared initializing
 * flag is cleared, and the optional initializationListener is told the outcome, in two cases:
 * false after a non-OK SKU response, and true after an empty purchase list while initializing is
 * still set.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.OnInitializationCompleteListener;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

import java.util.Iterator;
import java.util.List;

public final class BillingResponseListener implements SkuDetailsResponseListener, PurchasesResponseListener {
    public final GoogleBillingV3 billing;

    public BillingResponseListener(GoogleBillingV3 billing) {
        this.billing = billing;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // getClass() throws NullPointerException if billing is null, before any purchase is
        // handled.
        this.billing.getClass();
        Iterator it = ((List) list).iterator();
        while (it.hasNext()) {
            this.billing.handlePurchase((Purchase) it.next());
        }
        // Success is reported here only when no purchases came back; otherwise the first purchase
        // handled has reported it.
        if (list.size() == 0) {
            GoogleBillingV3 googleBillingV3 = this.billing;
            // Checking initializing first means the listener is told at most once, even if this
            // reply arrives after initialization has already ended.
            if (googleBillingV3.initializing) {
                googleBillingV3.initializing = false;
                OnInitializationCompleteListener onInitializationCompleteListener = googleBillingV3.initializationListener;
                if (onInitializationCompleteListener != null) {
                    onInitializationCompleteListener.onInitializationComplete(true);
                    return;
                }
                return;
            }
        }
    }

    @Override // com.android.billingclient.api.SkuDetailsResponseListener
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        // Any code other than OK ends initialization as failed.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) it.next();
                // Keyed by the SKU string so that PurchaseLaunchTask can later find the details it
                // needs to launch the purchase flow.
                this.billing.skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                // Price data is stored per Feature, and the Feature is resolved from the SKU that
                // the store returned.
                Feature feature = Feature.getFeature(skuDetails.getSku());
                BillingState.setFeaturePrice(feature, skuDetails.getPrice());
                BillingState.setFeaturePriceMicros(feature, skuDetails.getPriceAmountMicros());
                BillingState.setFeatureCurrency(feature, skuDetails.getPriceCurrencyCode());
            }
            BillingClient billingClient = this.billing.billingClient;
            // With no client the purchase query is skipped, and this path neither completes nor
            // fails initialization.
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new BillingResponseListener(this.billing));
                return;
            }
            return;
        }
        this.billing.initializing = false;
        OnInitializationCompleteListener onInitializationCompleteListener = this.billing.initializationListener;
        if (onInitializationCompleteListener != null) {
            onInitializationCompleteListener.onInitializationComplete(false);
        }
    }
}
