/*
 * Runnable that starts or fails the SKU step of billing initialization for a GoogleBillingV3
 * instance. Mode 0 collects the non-empty SKU of every Feature, in enum order, and sends one
 * in-app details query. The reply goes to the billing instance's skuDetailsListener, which
 * continues initialization. If the billing client is null, and for any other mode, it clears the
 * initializing flag and reports false to the optional initializationListener.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.OnInitializationCompleteListener;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

import java.util.ArrayList;

public final class SkuQueryTask implements Runnable {
    public final int mode;
    public final GoogleBillingV3 billing;

    public SkuQueryTask(GoogleBillingV3 billing, int mode) {
        this.mode = mode;
        this.billing = billing;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Query the details of every feature that has a SKU
                GoogleBillingV3 billing = this.billing;
                ArrayList<String> skuList = new ArrayList<>();
                for (Feature feature : Feature.values()) {
                    // Features with an empty SKU are left out of the query; if no feature has a
                    // SKU, the query is still sent with an empty list.
                    if (!feature.getSku().isEmpty()) {
                        skuList.add(feature.getSku());
                    }
                }
                if (billing.billingClient != null) {
                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    billing.billingClient.querySkuDetailsAsync(builder.build(), billing.skuDetailsListener);
                    return;
                }
                // Without a client no query can run, so initialization ends as failed right away.
                billing.initializing = false;
                OnInitializationCompleteListener onInitializationCompleteListener = billing.initializationListener;
                if (onInitializationCompleteListener != null) {
                    onInitializationCompleteListener.onInitializationComplete(false);
                    return;
                }
                return;
            default:
                // Report a failed initialization
                this.billing.initializing = false;
                OnInitializationCompleteListener initializationListener = this.billing.initializationListener;
                if (initializationListener != null) {
                    initializationListener.onInitializationComplete(false);
                    return;
                }
                return;
        }
    }
}
