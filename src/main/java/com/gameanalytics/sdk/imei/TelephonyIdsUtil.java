package com.gameanalytics.sdk.imei;

import android.os.Build;
import android.telephony.TelephonyManager;

import com.gameanalytics.sdk.logging.GALogger;

import java.util.ArrayList;

import org.json.JSONArray;

public final class TelephonyIdsUtil {
    // The distinct MEIDs in slot order, up to the first empty or repeated slot (API 26+).
    public static JSONArray getMeids(TelephonyManager tm) {
        ArrayList<String> meids = new ArrayList<>();
        // At most 10 slots. Below API 26 the loop does not run and the array is empty.
        for (int i = 0; i < 10 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; i++) {
            String meid = null;
            try {
                meid = tm.getMeid(i);
            } catch (SecurityException e) {
                // A slot denied by permission ends the scan like an empty one.
                GALogger.d(String.format("Couldn't read MEID in position %d: %s", i, e.getMessage()));
            }
            // A repeated MEID ends the scan, e.g. slots A, A, B give [A].
            if (meid == null || meids.contains(meid)) {
                break;
            }
            meids.add(meid);
        }
        return new JSONArray(meids);
    }
}
