// Stand-in for the Facebook SDK's cloud-gaming DaemonReceiver: the pending requests by id.
package com.facebook.gamingservices.cloudgaming;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DaemonReceiver {
    public static final Map<String, Object> b = new ConcurrentHashMap<>();

    public static Object a(String requestId, JSONObject payload) {
        return payload;
    }
}
