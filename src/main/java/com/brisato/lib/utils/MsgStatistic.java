/*
 * Keeps a device id and a log of message operations for statistics, both in PrefStore files, and
 * talks to the server through its own NetworkManager, whose results come back through onResult.
 * The constructor resolves the id from stored prefs or from the package unit. Failing that, it
 * asks the server through requestGidIfDue, which queues an id request at most once per three
 * minutes across all instances. onResult stores the returned id, and a numeric one also as gid.
 * saveOpRecord appends records that sendSavedOps later uploads with that gid, and the list is
 * cleared only after the upload reports success.
 */
package com.brisato.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.brisato.lib.controller.GlobalLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MsgStatistic implements ResultListener {
    private static final String LOG_TAG = "MsgStatisic";

    /**
     * Shared singleton set by getInstance and cleared by exit(); the public constructor does not
     * set it.
     */
    public static MsgStatistic instance = null;

    /**
     * Time of the last id request. It is static so that the three-minute throttle holds across
     * instances.
     */
    public static long lastSendTime = 0;

    public final Context context;
    public final PrefStore statPrefs;
    public final PrefStore deviceIdPrefs;
    public NetworkManager taskManager;
    public final PkgUnitManager pkgProvider;
    /**
     * Set when the id request reports state 11 and cleared by state 0 or -1 in onResult;
     * requestGidIfDue sends nothing while it is set.
     */
    public boolean sending = false;

    /**
     * Synchronized so that concurrent first calls build only one instance; the arguments of later
     * calls are ignored.
     */
    public static synchronized MsgStatistic getInstance(Context context,
                                                        Handler handler, PkgUnitManager pkgProvider) {
        if (instance == null)
            instance = new MsgStatistic(context, handler, pkgProvider);
        return instance;
    }

    public MsgStatistic(Context context, Handler handler,
                        PkgUnitManager pkgProvider) {
        this.context = context;
        statPrefs = new PrefStore(context, "msg_statistic");
        deviceIdPrefs = new PrefStore(context, "device_id");
        this.pkgProvider = pkgProvider;
        taskManager = NetworkManager.create(handler, context);
        // Registers for results before any request is queued below, so the id reply reaches
        // onResult.
        taskManager.addResultListener(this);

        String devId = deviceIdPrefs.getString("device_id", null);
        // Id resolution order: a valid stored device_id, then a positive stored gid, then the
        // package unit's gid. The first one found is written to device_id.
        if (isValidId(devId)) {
            return;
        }
        long gid = statPrefs.getLong("gid");
        if (gid <= 0) {
            PushPkgUnit unit = pkgProvider.getPkgUnit(null);
            if (unit == null) {
                // With no unit or no valid unit gid, an id request is started, subject to the
                // throttle in requestGidIfDue().
                requestGidIfDue();
                return;
            }
            String unitGid = unit.getGid();
            if (!isValidId(unitGid)) {
                requestGidIfDue();
                return;
            }
            devId = unitGid;
        } else {
            devId = String.valueOf(gid);
        }

        deviceIdPrefs.putString("device_id", devId);
    }

    /**
     * Rejects null, the empty string and the placeholder strings -1, null and unknown.
     */
    public static boolean isValidId(String id) {
        if (id == null || id.length() == 0 || id.equals("-1")
                || id.equals("null") || id.equals("unknown")) {
            return false;
        } else {
            return true;
        }
    }

    public final void requestGidIfDue() {
        String devId = deviceIdPrefs.getString("device_id", null);
        if (isValidId(devId)) {
            return;
        }
        PushPkgUnit unit = pkgProvider.getPkgUnit(null);
        String uuid = getUuid();

        // Example: with lastSendTime at 100000 and the clock at 250000, the gap is 150000 ms,
        // under 180000, so nothing is sent. At 290000 a request goes out and the stamp moves to
        // 290000.
        if (!sending && System.currentTimeMillis() - lastSendTime > 180000) {
            lastSendTime = System.currentTimeMillis();
            taskManager.requestGenId(uuid, unit);
        }
    }

    public final String getDeviceId() {
        String devId = deviceIdPrefs.getString("device_id", null);
        if (isValidId(devId)) {
            return devId;
        } else {
            // Falls back to the uuid when no valid id is stored, so callers may get null if the
            // uuid can't be found either.
            return getUuid();
        }
    }

    public final String getUuid() {
        String uid = deviceIdPrefs.getString("uuid", null);
        if (uid == null) {
            uid = DeviceId.getDeviceId(context);
            // Only a value longer than three characters is cached; a shorter or null value is
            // looked up again on the next call.
            if (uid != null && uid.length() > 3)
                deviceIdPrefs.putString("uuid", uid);
        }

        return uid;
    }

    public final void saveOpRecord(long mid, int op) {

        synchronized (statPrefs) {
            String oplist = statPrefs.getString("oplist");
            if (oplist == null)
                oplist = "";

            JSONArray list = null;
            try {
                // A stored string of at most one character is taken as an empty list.
                if (oplist.length() <= 1) {
                    list = new JSONArray();
                } else {
                    list = new JSONArray(oplist);
                }

                // keep only the newest 49 records
                int len = list.length();
                // Example: 60 stored records keep indexes 11 to 59, 49 in all. The new record
                // below makes 50, the most the list holds after a save.
                if (len > 49) {
                    JSONArray listNew = new JSONArray();
                    for (int i = len - 49; i < len; i++) {
                        if (i >= 0)
                            listNew.put(list.get(i));
                    }
                    list = listNew;
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // A stored string that isn't a JSON array leaves list null, so the record is dropped
            // and the stored list stays as it was.
            if (list == null)
                return;

            JSONObject item = new JSONObject();
            try {
                item.put("mid", mid);
                item.put("op", op);
                item.put("time", System.currentTimeMillis());
                list.put(item);
                GlobalLog.v("SAVE STAT: " + list.toString());
                synchronized (statPrefs) {
                    statPrefs.putString("oplist", list.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void sendSavedOps() {
        long gid = statPrefs.getLong("gid");
        // Only a negative gid discards the pending records. With no network manager or no records,
        // nothing is sent and the records are kept.
        if (gid < 0) {
            GlobalLog.e("CANNOT GET GID SO ABANDON STAT");
            statPrefs.putString("oplist", "");
            return;
        }
        if (taskManager == null) {
            return;
        }
        String uuid = deviceIdPrefs.getString("uuid");

        String opList = statPrefs.getString("oplist");
        if (opList == null || opList.length() == 0) {
            return;
        }
        PushPkgUnit unit = pkgProvider.getPkgUnit(null);
        if (unit == null) {
            GlobalLog.e("SELF UNIT IS NULL");
            return;
        }

        GlobalLog.d("SEND STAT MSG: " + gid);
        // The records are not cleared here. onResult clears them when the send task (id 6) reports
        // state 0, so a failed send keeps them for the next try.
        taskManager.sendMessage(gid, opList, unit, uuid);
    }

    /**
     * Unregisters from the network manager and clears the singleton, so the next getInstance
     * builds a new object.
     */
    public final void exit() {
        if (taskManager != null) {
            taskManager.removeResultListener(this);
            taskManager = null;
        }
        instance = null;
    }

    @Override
    public final void onResult(int taskId, String token, int state, BaseTask task) {
        if (taskId == 5) {
            if (state == 11) {
                sending = true;
            } else if (state == 0) {
                sending = false;
                PushPkgUnit unit = null;
                String retStr = task.getWebContent();
                JSONObject obj;
                String gidStr;

                try {
                    obj = new JSONObject(retStr);
                    unit = (PushPkgUnit) task.attach;
                    gidStr = obj.optString("id");
                    if (gidStr == null || statPrefs == null) {
                        return;
                    }

                    // With a unit attached, as requestGenId does, the id is set on that unit. Only
                    // a unit for this app's own package has the id saved as device_id and gid.
                    if (unit != null) {
                        unit.setGid(gidStr);
                        if (!TextUtils.equals(context.getPackageName(),
                                unit.pkgName)) {
                            return;
                        }
                        Log.v(LOG_TAG, "GET GID0: " + gidStr);
                    } else {
                        Log.v(LOG_TAG, "GET GID1: " + gidStr);
                    }
                    deviceIdPrefs.putString("device_id", gidStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Example: id 12345 is also stored as gid 12345, while id 0 or a non-numeric
                    // id is kept only as device_id.
                    long l = Long.parseLong(gidStr);
                    if (l <= 0) {
                        return;
                    }
                    statPrefs.putLong("gid", l);
                } catch (Exception e) {
                    // a non-numeric id is not stored as gid
                }
            } else if (state == -1) {
                sending = false;
                Log.v(LOG_TAG, "GET GID FAILED");
            }
        } else if (taskId == 6) {
            // A successful send of the records (task id 6, built by sendMessage) empties the
            // stored list.
            if (state == 0) {
                synchronized (statPrefs) {
                    statPrefs.putString("oplist", "");
                    Log.v(LOG_TAG, "STATISTIC SUCC");
                }
            }
        }
    }

    public final void onPkgUnitReady(PushPkgUnit unit) {
        if (unit == null) {
            return;
        }
        // This app's own unit goes through the throttled path. Another package's unit with a
        // positive numeric gid needs nothing, and any other unit gets an id request at once,
        // without the three-minute limit.
        if (TextUtils.equals(context.getPackageName(), unit.pkgName)) {
            requestGidIfDue();
            return;
        }
        String gidStr = unit.getGid();
        if (gidStr != null) {
            long l = 0;
            try {
                l = Long.parseLong(gidStr);
                if (l > 0)
                    return;
            } catch (Exception e) {
            }
        }
        if (taskManager != null)
            taskManager.requestGenId(getUuid(), unit);
    }

}
