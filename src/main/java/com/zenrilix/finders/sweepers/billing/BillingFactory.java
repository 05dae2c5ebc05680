package com.zenrilix.finders.sweepers.billing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrilix.finders.sweepers.Constants;
import com.zenrilix.finders.sweepers.FindersSweepersApplication;
import com.zenrilix.finders.sweepers.billing.amazon.AmazonBilling;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

/**
 * Creates instances of {@link BillingInterface}
 */
public class BillingFactory{
    /**
     * @param context Used to get the application billing style
     * @return {@link BillingInterface} for handling in-app billing operations
     */
    public static BillingInterface makeBillingInterface(@NonNull final Context context){
        // Any store version other than AMAZON gets the Google implementation. The cast throws
        // ClassCastException if the application object is not a FindersSweepersApplication.
        return ((FindersSweepersApplication)context.getApplicationContext()).getAppStoreVersion()
                == Constants.Version.AMAZON ? new AmazonBilling() : new GoogleBillingV3();
    }
}
