package com.zenrilix.finders.sweepers.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AndroidRuntimeException;

import androidx.annotation.NonNull;

import com.zenrilix.finders.sweepers.PlatformManager;

import java.util.HashMap;

/**
 * Storage location for in-app billing values and copies of server-side values
 */
public class BillingState{
    public static final String defaultCurrency     = "USD";
    /**
     * Maps each Feature to its reversed-hex sku and is filled by initialize. Purchase flags are
     * stored under these keys; price, currency and micros use the plain sku plus a suffix.
     */
    public static final HashMap encryptedFeatureKeys = new HashMap();
    public static String noPriceValue                = "";
    /**
     * Null until initialize runs. Every accessor here dereferences it, so calling one earlier
     * throws NullPointerException.
     */
    public static SharedPreferences preferences;

    /**
     * @param feature
     * @return The currency value of the given product in {@link android.content.SharedPreferences}
     */
    public static String getFeatureCurrency(@NonNull final Feature feature){
        return preferences.getString(feature.getSku() + "_currency",defaultCurrency);
    }

    /**
     * @param feature
     * @return The string representing the price of the given object from {@link android.content.SharedPreferences}
     */
    public static String getFeaturePrice(@NonNull final Feature feature){
        final String price = preferences.getString(feature.getSku() + "_price",noPriceValue);
        // A stored value equal to noPriceValue counts the same as no stored value and shows the
        // "unknown" string instead.
        return price.equals(noPriceValue) ? PlatformManager.getStringFromManager("unknown") : price;
    }

    public static long getFeaturePriceMicros(@NonNull final Feature feature){
        // 0 when nothing was stored. The value is in micros, so a price of 0.99 is stored as
        // 990000.
        return preferences.getLong(feature.getSku() + "_price_amount_micros",0);
    }

    /**
     * Initializes the store
     * @param context
     */
    public static void initialize(@NonNull final Context context){
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        noPriceValue = "";
        //Encrypt all the keys
        for(Feature feature : Feature.values()){
            try{
                // Calling initialize again puts the same keys with identical values, so the map
                // does not grow.
                encryptedFeatureKeys.put(feature,SimpleObfuscation.encrypt(feature.getSku()));
            }catch(Exception ex){
                ex.printStackTrace();
                // Failing here is fatal, because a feature without an entry has no key for its
                // purchase flag.
                throw new AndroidRuntimeException("Could not encrypt preference key");
            }
        }
    }

    /**
     * @return True if all ads should be bypassed
     */
    public static boolean isAppUpgraded(){
        return isFeaturePurchased(Feature.AD_FREE_PRODUCT);
    }

    /**
     * @param id
     * @return True if the given product is purchased
     */
    public static boolean isFeaturePurchased(@NonNull final Feature id){
        // Defaults to not purchased when nothing is stored under the feature's hex key.
        return preferences.getBoolean((String)encryptedFeatureKeys.get(id),false);
    }

    /**
     * @return True if the billing state is initialized
     */
    public static boolean isInitialized(){
        // Persisted flag, so it stays true across launches once setInitialized has run.
        return preferences.getBoolean("init",false);
    }

    /**
     * Sets the currency of the given product
     * @param feature
     * @param currencyId
     */
    public static void setFeatureCurrency(@NonNull final Feature feature,@NonNull final String currencyId){
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(feature.getSku() + "_currency",currencyId);
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // read straight after sees it.
        editor.apply();
    }

    /**
     * Sets the price of the given product
     * @param feature
     * @param value
     */
    public static void setFeaturePrice(@NonNull final Feature feature,@NonNull final String value){
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(feature.getSku() + "_price",value);
        editor.apply();
    }

    public static void setFeaturePriceMicros(@NonNull final Feature feature,long value){
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(feature.getSku() + "_price_amount_micros",value);
        editor.apply();
    }

    public static void setFeaturePurchased(@NonNull final Feature id,final boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing removes the key rather than storing false. Reads then fall back to the default
        // false, so the result is the same.
        if(value)editor.putBoolean((String)encryptedFeatureKeys.get(id),true);
        else editor.remove((String)encryptedFeatureKeys.get(id));
        editor.apply();
    }

    /**
     * Only call this once initialization is complete
     */
    public static void setInitialized(){
        // apply is asynchronous, so a process killed immediately afterwards may lose the flag.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("init",true);
        editor.apply();
    }
}
