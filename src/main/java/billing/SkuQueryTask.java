package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.OnInitializationCompleteListener;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

import java.util.ArrayList;

/**
 * Mode 0 queries in-app SKU details; any other mode only reports a failed initialization.
 */
public final class SkuQueryTask implements Runnable {
    public final int mode;
    public final GoogleBillingV3 billing;

    public SkuQueryTask(GoogleBillingV3 v3, int i) {
        this.mode = i;
        this.billing = v3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Query the details of every feature that has a SKU
                GoogleBillingV3 v3 = this.billing;
                // Throws NullPointerException right away if billing is null.
                v3.getClass();
                ArrayList<String> skuList = new ArrayList<>();
                for (Feature feature : Feature.values()) {
                    // Features with an empty SKU are skipped and never queried.
                    if (!feature.getSku().isEmpty()) {
                        skuList.add(feature.getSku());
                    }
                }
                // Without a client the query cannot run, so initialization ends as failed.
                if (v3.billingClient != null) {
                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    // Returning here leaves initializing set; the outcome is reported from the
                    // details listener.
                    v3.billingClient.querySkuDetailsAsync(builder.build(), v3.skuDetailsListener);
                    return;
                }
                // Cleared before the callback so the listener already sees initialization as
                // finished.
                v3.initializing = false;
                OnInitializationCompleteListener onInitializationCompleteListener = v3.initializationListener;
                if (onInitializationCompleteListener != null) {
                    onInitializationCompleteListener.onInitializationComplete(false);
                    return;
                }
                return;
            default:
                // Report a failed initialization
                GoogleBillingV3 v32 = this.billing;
                v32.initializing = false;
                OnInitializationCompleteListener onInitializationCompleteListener2 = v32.initializationListener;
                if (onInitializationCompleteListener2 != null) {
                    onInitializationCompleteListener2.onInitializationComplete(false);
                    return;
                }
                return;
        }
    }
}
