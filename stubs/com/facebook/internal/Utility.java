// Stand-in for the Facebook SDK's Utility.
package com.facebook.internal;

import org.json.JSONObject;

import java.util.Map;

public final class Utility {
    public static String mapToJsonStr(Map<String, String> map) {
        return map == null ? "" : new JSONObject(map).toString();
    }
}
