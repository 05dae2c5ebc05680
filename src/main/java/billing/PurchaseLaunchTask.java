package billing;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.OnFeaturePurchasedListener;
import com.zenrilix.finders.sweepers.billing.PurchaseResult;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

/**
 * Mode 0 starts the purchase flow for feature; any other mode reports FAILURE for it.
 */
public final class PurchaseLaunchTask implements Runnable {
    public final int mode;
    public final GoogleBillingV3 billing;
    public final Feature feature;

    public PurchaseLaunchTask(GoogleBillingV3 v3, Feature feature, int i) {
        this.mode = i;
        this.billing = v3;
        this.feature = feature;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                GoogleBillingV3 v3 = this.billing;
                SkuDetails skuDetails = (SkuDetails) v3.skuDetailsMap.get(this.feature.getSku());
                // Details exist only after a successful SKU query has filled skuDetailsMap, so an
                // unknown SKU or a missing client fails at once.
                if (skuDetails == null || v3.billingClient == null) {
                    OnFeaturePurchasedListener onFeaturePurchasedListener = v3.purchaseListener;
                    if (onFeaturePurchasedListener != null) {
                        onFeaturePurchasedListener.onFeaturePurchased(this.feature, PurchaseResult.FAILURE);
                        return;
                    }
                    return;
                }
                // Set before launching, so the flag is already up when purchase results arrive;
                // nothing here clears it.
                v3.purchaseInProgress = true;
                BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                v3.billingClient.launchBillingFlow(v3.activity, build);
                return;
            default:
                // Report a failed purchase
                OnFeaturePurchasedListener onFeaturePurchasedListener2 = this.billing.purchaseListener;
                if (onFeaturePurchasedListener2 != null) {
                    onFeaturePurchasedListener2.onFeaturePurchased(this.feature, PurchaseResult.FAILURE);
                    return;
                }
                return;
        }
    }
}
