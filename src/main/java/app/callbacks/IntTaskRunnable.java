/*
 * Carries an object and an int to one of ten deferred actions chosen by the case code. Most cases
 * cast the payload to an SDK type and pass it with the int to a static method. Case 6 logs a
 * virtual-currency spend, case 7 reports a font failure, and case 8 forwards a flush completion to
 * a held listener. The payload's runtime type must match the case, or the cast in run() throws.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.zenrilix.finders.sweepers.AppActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.inmobi.media.d6_2;
import com.inmobi.media.g6;
import com.inmobi.media.j1;

import location.FlushHolder;
import location.ListenerEntry;

final public class IntTaskRunnable implements Runnable {

    public final Object payload;
    public final int intValue;

    public final int caseId;

    public IntTaskRunnable(Object payload, int intValue, int caseId) {

        this.caseId = caseId;

        this.payload = payload;
        this.intValue = intValue;
    }

    /**
     * Shortcut constructor fixed to case 2, so the payload is always the j1 that case casts to;
     * its argument order differs from the general constructor.
     */
    public IntTaskRunnable(int intValue, j1 impressionCallback) {
        caseId = 2;

        this.intValue = intValue;
        payload = impressionCallback;
    }

    public void run() {

        switch (caseId) {
            case 0:
                d6_2.a((d6_2) payload, intValue);
                break;
            case 1:
                g6.a((g6) payload, intValue);
                break;
            case 2:
                com.inmobi.media.m_2.b(intValue, (j1) payload);
                break;
            case 3:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) payload, intValue);
                break;
            case 4:
                com.applovin.impl.sdk.f_2.b((com.applovin.impl.sdk.f_2.a_2) payload, intValue);
                break;
            case 5:
                MaxAdPlacer.a((MaxAdPlacer) payload, intValue);
                break;
            case 6:
                // Here the payload must be the item name as a String. The int is the amount spent,
                // stored as a long VALUE with the currency name emeralds. AppActivity.sActivity
                // must already be set, because Analytics is fetched from it.
                FirebaseCrashlytics.getInstance().log("Send Spent Currency Event: item_name: " + (String) payload + " value: " + intValue);
                Bundle bundle = new Bundle();
                bundle.putLong(FirebaseAnalytics.Param.VALUE, intValue);
                bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "emeralds");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (String) payload);
                FirebaseAnalytics.getInstance(AppActivity.sActivity).logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, bundle);
                break;
            case 7:
                ((ResourcesCompat.FontCallback) payload).onFontRetrievalFailed(intValue);
                break;
            case 8:
                FlushHolder holder = (FlushHolder) payload;
                int id = intValue;
                ListenerEntry entry = holder.holder;
                // With no entry held, the flush completion is dropped without error.
                if (entry != null) {
                    entry.listener.onFlushComplete(id);
                }
                break;
            // Every code above 8 or below 0 lands here and casts the payload to the controller
            // class c.
            default:
                com.inmobi.ads.controllers.c.A((com.inmobi.ads.controllers.c) payload, intValue);
        }
    }
}
