/*
 * Runnable that starts or refuses a purchase of one Feature through a GoogleBillingV3 instance.
 * Mode 0 looks up the SkuDetails that initialization cached in skuDetailsMap by SKU. When both
 * those details and the billing client exist, it sets purchaseInProgress and launches the billing
 * flow on the stored activity. Any other mode, and mode 0 without details or client, reports
 * PurchaseResult.FAILURE to the optional purchaseListener.
 */
package billing;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.OnFeaturePurchasedListener;
import com.zenrilix.finders.sweepers.billing.PurchaseResult;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

public final class PurchaseLaunchTask implements Runnable {
    public final int mode;
    public final GoogleBillingV3 billing;
    public final Feature feature;

    public PurchaseLaunchTask(GoogleBillingV3 billing, Feature feature, int mode) {
        this.mode = mode;
        this.billing = billing;
        this.feature = feature;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                GoogleBillingV3 billing = this.billing;
                SkuDetails skuDetails = (SkuDetails) billing.skuDetailsMap.get(this.feature.getSku());
                // Details are missing if initialization never stored them, for example after a
                // non-OK SKU response or when the store did not return this SKU.
                if (skuDetails == null || billing.billingClient == null) {
                    OnFeaturePurchasedListener onFeaturePurchasedListener = billing.purchaseListener;
                    if (onFeaturePurchasedListener != null) {
                        onFeaturePurchasedListener.onFeaturePurchased(this.feature, PurchaseResult.FAILURE);
                        return;
                    }
                    return;
                }
                billing.purchaseInProgress = true;
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                billing.billingClient.launchBillingFlow(billing.activity, params);
                return;
            default:
                // Report a failed purchase
                OnFeaturePurchasedListener onFeaturePurchasedListener = this.billing.purchaseListener;
                if (onFeaturePurchasedListener != null) {
                    onFeaturePurchasedListener.onFeaturePurchased(this.feature, PurchaseResult.FAILURE);
                    return;
                }
                return;
        }
    }
}
