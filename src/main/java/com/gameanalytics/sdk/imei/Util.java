/*
 * Builds a JSON object of telephony hardware identifiers read from the system TelephonyManager,
 * and returns it empty when the GAImei enabled flag is off. Single values for the default IMEI,
 * MEID and device id go under their own keys, followed by per-slot lists gathered by probing
 * indexes. A read that throws SecurityException is logged and treated as absent. Keys are added
 * only for non-empty results, so callers get whatever subset the device and granted permissions
 * allow.
 */
package com.gameanalytics.sdk.imei;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gameanalytics.sdk.logging.GALogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {
    // Collect the IMEIs, MEIDs, and Device ID from TelephonyManager
    public static JSONObject getImeiJson(Context context){
        JSONObject resources = new JSONObject();

        if(!GAImei.enabled){
            return resources;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        //Obtain default IMEI
        String defaultImei = null;
        try {
            // getImei is only called from API 26 (O) onward, so older devices keep null and no key
            // is written.
            defaultImei = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? tm.getImei() : null;
        } catch (SecurityException e) {
            GALogger.d("Couldn't read default IMEI: " + e.getMessage());
        }

        // TextUtils.isEmpty treats both null and "" as empty, so neither is stored.
        if(!TextUtils.isEmpty(defaultImei)){
            try {
                resources.put("android_imei", defaultImei);
            } catch (JSONException ignore) {}
        }

        //Obtain default MEID
        String defaultMeid = null;
        try {
            defaultMeid = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? tm.getMeid() : null;
        } catch (SecurityException e) {
            GALogger.d("Couldn't read default MEID: " + e.getMessage());
        }

        if(!TextUtils.isEmpty(defaultMeid)){
            try {
                resources.put("android_meid", defaultMeid);
            } catch (JSONException ignore) {}
        }

        //Obtain default device id
        String defaultDeviceId = null;
        try {
            defaultDeviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            GALogger.d("Couldn't read default Device Id: " + e.getMessage());
        }

        if(!TextUtils.isEmpty(defaultDeviceId)){
            try {
                resources.put("android_device_id", defaultDeviceId);
            } catch (JSONException ignore) {}
        }

        //Obtain all the imeis
        ArrayList<String> imeis = new ArrayList<>();
        // Probing reads at most ten slots and stops at the first null or repeated value; for
        // example, slots returning A, B, A yield [A, B]. A SecurityException at slot 0 leaves imei
        // null, so the loop ends with an empty list.
        for (int i = 0; i < 10; i++) {
            String imei = null;
            try {
                imei = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? tm.getImei(i) : null;
            } catch (SecurityException e) {
                GALogger.d(String.format("Couldn't read IMEI in position %d: %s", i, e.getMessage()));
            }

            if(imei == null || imeis.contains(imei)) {
                break;
            }

            imeis.add(imei);
        }

        JSONArray arrayImeis = new JSONArray();
        for(String imei: imeis){
            arrayImeis.put(imei);
        }

        // When no slot produced a value, the key is left out instead of being stored as an empty
        // array.
        if(arrayImeis.length() != 0){
            try {
                resources.put("android_imeis", arrayImeis);
            } catch (JSONException ignore) {}
        }

        //Obtain all the meids
        JSONArray meids = TelephonyIdsUtil.getMeids(tm);
        // The helper's result is checked for null as well as for emptiness before it is stored.
        if (meids != null && meids.length() != 0) {
            try {
                resources.put("android_meids", meids);
            } catch (JSONException ignore) {}
        }

        //Obtain all the device ids
        ArrayList<String> deviceIds = new ArrayList<>();
        // Follows the same stop-at-null-or-duplicate rule as the IMEI loop, but getDeviceId(i) is
        // called on every API level.
        for (int i = 0; i < 10; i++) {

            String deviceId = null;
            try {
                deviceId = tm.getDeviceId(i);
            } catch (SecurityException e) {
                GALogger.d(String.format("Couldn't read Device Id in position %d: %s", i, e.getMessage()));
            }

            if(deviceId == null || deviceIds.contains(deviceId)) {
                break;
            }

            deviceIds.add(deviceId);
        }

        JSONArray arrayDeviceIds = new JSONArray();
        for(String deviceId: deviceIds){
            arrayDeviceIds.put(deviceId);
        }

        // This early return keeps every key added above; it hands back the same object as the
        // final return.
        if (arrayDeviceIds.length() == 0) {
            return resources;
        }

        try {
            resources.put("android_device_ids", arrayDeviceIds);
        } catch (JSONException ignore) {}

        return resources;
    }
}
