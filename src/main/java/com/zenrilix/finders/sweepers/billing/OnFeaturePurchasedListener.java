package com.zenrilix.finders.sweepers.billing;

import androidx.annotation.NonNull;

/**
 * The Amazon observer also calls this for consumable receipts restored at startup, not only for
 * new purchases.
 */
public interface OnFeaturePurchasedListener{
    /**
     * Delegate executed when a feature purchase is completed
     * @param feature
     * @param purchaseResult
     */
    void onFeaturePurchased(@NonNull final Feature feature,final PurchaseResult purchaseResult);
}
