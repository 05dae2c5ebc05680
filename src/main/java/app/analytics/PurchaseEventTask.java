/*
 * Runnable that reports one completed in-app purchase to Crashlytics, Firebase Analytics, Adjust
 * and GameAnalytics, using the same transaction id, item id, price and currency for each. The
 * currency comes from IapManager.getCurrencyCode() when the task runs, not when it is built.
 * Firebase also gets a fixed Google Play affiliation.
 */
package app.analytics;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.zenrilix.finders.sweepers.AppActivity;
import com.zenrilix.finders.sweepers.IapManager;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

// Helper class for log sending requests
public final class PurchaseEventTask implements Runnable
{
    public final String transactionId;
    public final float value;
    public final String itemId;

    public PurchaseEventTask(String transactionId, String itemId, float value)
    {
        this.transactionId = transactionId;
        this.value = value;
        this.itemId = itemId;
    }

    @Override
    public final void run()
    {
        String currency = IapManager.getCurrencyCode();
        String transactionId = this.transactionId;
        float value = this.value;
        FirebaseCrashlytics.getInstance().log("Send IAP Event: currency: " + currency + " transaction_id: " + transactionId + " value: " + value + " affiliation: " + "Google Play" + " items: [ item_id: " + this.itemId + " ]");

        Bundle itemArgs = new Bundle();
        itemArgs.putString(FirebaseAnalytics.Param.ITEM_ID, this.itemId);

        Bundle eventArgs = new Bundle();
        eventArgs.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        eventArgs.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        // The float is widened to double, so 0.99f is sent as roughly 0.9900000095 because of
        // float rounding.
        eventArgs.putDouble("value", value);
        eventArgs.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Play");
        eventArgs.putBundle(FirebaseAnalytics.Param.ITEMS, itemArgs);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, eventArgs);

        AdjustEvent event = new AdjustEvent("inapp_purchase");
        // Adjust gets the same float amount and currency code, with the transaction id as its
        // order id.
        event.setRevenue(value, currency);
        event.setOrderId(transactionId);
        Adjust.trackEvent(event);

        // GameAnalytics takes the amount in hundredths as an int. The cast truncates, so a value
        // of 2.5 becomes 250. The item id is passed as both item type and item id.
        GameAnalytics.addBusinessEvent(currency, (int) (100 * value), this.itemId, this.itemId, "ShopDialog");
    }
}
