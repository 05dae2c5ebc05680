package com.zenrilix.finders.sweepers.billing;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Store-neutral billing contract. BillingFactory picks the implementation from the application's
 * store version.
 */
public interface BillingInterface{
    /**
     * Handles activity result events
     * @param requestCode
     * @param resultCode
     * @param data
     * @return true if activity result event was handled
     */
    boolean handleActivityResult(int requestCode,int resultCode,Intent data);

    /**
     * Performs in-app billing initialization
     * @param activity The current activity
     */
    void initialize(@NonNull final Activity activity);

    /**
     * Checks if a feature is purchased
     * @param id
     * @return True if the feature is purchased
     */
    boolean isFeaturePurchased(@NonNull final Feature id);

    /**
     * Some billing implementations may need to do pause operations
     */
    void onPause();

    /**
     * Some billing implementations may need to shutdown listeners
     */
    void onDestroy();

    /**
     * Some billing implementations may need to do resume operations
     */
    void onResume();

    /**
     * Purchases a feature
     * @param feature
     */
    void purchaseFeature(@NonNull final Feature feature);

    /**
     * Set listeners before initialize or purchaseFeature. Results arrive asynchronously, and the
     * Amazon implementation skips a callback when no listener is set.
     */
    void setOnInitializationCompleteListener(@NonNull final OnInitializationCompleteListener listener);
    void setOnPurchaseFeatureListener(@NonNull final OnFeaturePurchasedListener listener);
}
