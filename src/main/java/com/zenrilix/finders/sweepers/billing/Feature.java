/*
 * Enumerates the purchasable items, each tied to a store sku string and a consumable flag. Lookups
 * go through getFeature or equalsSku, and billing code builds store requests and preference keys
 * from getSku.
 */
package com.zenrilix.finders.sweepers.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lists all in app purchase items this application can provide
 * Each item has a sku for interaction with respective billing services
 */
public enum Feature{
    /**
     * The empty sku makes getFeature("") return this constant, and it is still included wherever
     * all values are iterated, such as the Amazon product request.
     */
    NO_PRODUCT("",false),
    AD_FREE_PRODUCT("com.zenrilix.finders.sweepers.ad_free",false),
    SMALL_CURRENCY_PRODUCT("com.zenrilix.finders.sweepers.small_currency_add",true),
    MEDIUM_CURRENCY_PRODUCT("com.zenrilix.finders.sweepers.medium_currency_add",true),
    LARGE_CURRENCY_PRODUCT("com.zenrilix.finders.sweepers.large_currency_add",true),
    HUGE_CURRENCY_PRODUCT("com.zenrilix.finders.sweepers.huge_currency_add",true),
    STARTER_PACK_0_PRODUCT("com.zenrilix.finders.sweepers.starter_pack",true),
    WEEKLY_PACK_0_PRODUCT("com.zenrilix.finders.sweepers.weekly_special_1",true);

    @NonNull public final String sku;
    public final boolean consumable;
    public final boolean free;

    Feature(@NonNull final String sku,final boolean consumable){
        this.sku        = sku;
        this.consumable = consumable;
        // No constructor argument sets this, so isFree is false for every constant.
        this.free       = false;
    }

    /**
     * Scans in declaration order and returns the first match, or null for an unknown sku.
     */
    @Nullable public static Feature getFeature(@NonNull final String skuId){
        for(Feature feature : values()){
            if(feature.getSku().equals(skuId))return feature;
        }
        return null;
    }

    public boolean equalsSku(@Nullable final String sku){
        return sku != null && this.sku.equals(sku);
    }

    public boolean isConsumable(){
        return consumable;
    }

    @NonNull
    public String getSku(){
        return sku;
    }

    public boolean isFree() {
        return free;
    }
}
