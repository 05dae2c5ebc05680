/*
 * Implements the billing interface over the Amazon purchasing service. Initialize registers an
 * observer that holds a reference to this object, then requests prices for every sku and the
 * user's past purchases. Results arrive asynchronously in that observer, which reads the two
 * public listener fields to report setup completion and purchase outcomes. Ownership is read back
 * from BillingState.
 */
package com.zenrilix.finders.sweepers.billing.amazon;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.amazon.device.iap.PurchasingService;
import com.zenrilix.finders.sweepers.billing.BillingInterface;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.OnFeaturePurchasedListener;
import com.zenrilix.finders.sweepers.billing.OnInitializationCompleteListener;

import java.util.Set;
import java.util.TreeSet;

/**
 * Interface to Amazon In app billing
 * On initialization the following methods are called:
 * 1. {@link com.amazon.device.iap.PurchasingService#registerListener(android.content.Context, com.amazon.device.iap.PurchasingListener)}
 * 2. {@link com.amazon.device.iap.PurchasingService#getProductData(java.util.Set)}
 * 3. {@link com.amazon.device.iap.PurchasingService#getPurchaseUpdates(boolean)}
 */
public class AmazonBilling implements BillingInterface{
    /**
     * The observer reads these fields directly, and a null value means its callbacks notify no
     * one.
     */
    public OnInitializationCompleteListener initializationListener;
    public OnFeaturePurchasedListener purchaseListener;

    @Override
    public boolean handleActivityResult(int requestCode,int resultCode,Intent data){
        // This store reports through its observer, not through activity results, so false is
        // returned for every request.
        return false;
    }

    @Override
    public void initialize(@NonNull Activity activity){
        //Initialize the registered observers
        PurchasingService.registerListener(activity,new AmazonPurchaseObserver(activity,this));
        //Prepare product list for fetch
        final Set<String> productSet = new TreeSet<>();
        // The TreeSet sorts and drops duplicates, and every sku goes in, including the empty one
        // of NO_PRODUCT.
        for(Feature feature : Feature.values())productSet.add(feature.getSku());
        //Fetch product pricing
        PurchasingService.getProductData(productSet);
        //Fetch previous user purchases
        PurchasingService.getPurchaseUpdates(true);
    }

    @Override
    public boolean isFeaturePurchased(@NonNull Feature feature){
        return BillingState.isFeaturePurchased(feature);
    }

    @Override
    public void onDestroy(){
        // Observer callbacks can still arrive after this, but they notify no one because the
        // observer checks each listener for null.
        initializationListener = null;
        purchaseListener = null;
    }

    @Override
    public void onPause(){
    }

    @Override
    public void onResume(){
    }

    @Override
    public void purchaseFeature(@NonNull Feature feature){
        //Purchase results delivered asynchronously to PurchasingListener.onPurchaseResponse(com.amazon.device.iap.model.PurchaseResponse) method
        PurchasingService.purchase(feature.getSku());
    }

    @Override
    public void setOnInitializationCompleteListener(@NonNull OnInitializationCompleteListener listener){
        this.initializationListener = listener;
    }

    @Override
    public void setOnPurchaseFeatureListener(@NonNull OnFeaturePurchasedListener listener){
        this.purchaseListener = listener;
    }
}
