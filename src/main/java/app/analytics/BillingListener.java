/*
 * Receives billing results and forwards them to IapManager along with the activity given at
 * construction. A purchase result becomes a success, cancelled or failure response, and a
 * non-consumable feature that is bought or already owned is also recorded in BillingState. When
 * billing setup completes, it reports restored purchases and then makes the same platform-manager
 * finish call that the ad SDK listener makes.
 */
package app.analytics;

import com.zenrilix.finders.sweepers.AppActivity;
import com.zenrilix.finders.sweepers.IapManager;
import com.zenrilix.finders.sweepers.PlatformManager;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.IapResponseState;
import com.zenrilix.finders.sweepers.billing.OnFeaturePurchasedListener;
import com.zenrilix.finders.sweepers.billing.OnInitializationCompleteListener;
import com.zenrilix.finders.sweepers.billing.PurchaseResult;

public final class BillingListener implements OnInitializationCompleteListener, OnFeaturePurchasedListener
{
    public final AppActivity activity;
    public BillingListener(AppActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFeaturePurchased(Feature feature, final PurchaseResult result)
    {
        // A null feature falls back to IapManager.sPendingPurchase, so the callback still names an
        // item.
        if (feature == null)
            feature = IapManager.sPendingPurchase;

        switch (result)
        {
            case SUCCESS:
            // An already-owned item is reported as a success, the same as a new purchase.
            case ALREADY_OWNED:
            {
                // Only non-consumables are saved, and they are saved before the callback, so the
                // state is already set when the callback runs.
                if (!feature.isConsumable())
                    BillingState.setFeaturePurchased(feature, true);

                IapManager.onProductPurchasedCallback(this.activity, IapResponseState.IapResponseStateSuccess, feature);
                break;
            }
            case USER_CANCELLED:
            {
                IapManager.onProductPurchasedCallback(this.activity, IapResponseState.IapResponseStateCancelled, feature);
                break;
            }
            // Every other result, including errors, is reported as a failure.
            default:
            {
                IapManager.onProductPurchasedCallback(this.activity, IapResponseState.IapResponseStateFailure, feature);
                break;
            }
        }
    }

    @Override
    public void onInitializationComplete(boolean success)
    {
        IapManager.onPurchasesRestoredCallback(this.activity, success);
        // This call runs after the restore callback, whatever the value of success.
        PlatformManager.preInitializeManagerFinish();
    }
}
