/*
 * Reads a version response JSON into a VersionInfo holding a GET_PROPERTY support flag and the
 * igniteVersion string. The flag is true only when data.features holds an entry whose type equals
 * GET_PROPERTY, ignoring case. Every other shape, including any exception thrown while reading,
 * yields false. The version stays "" unless data carries igniteVersion.
 */
package com.welsavel.ignite.authenticator.parsers;

import com.welsavel.ignite.authenticator.entities.VersionInfo;
import com.welsavel.ignite.authenticator.logger.IgniteLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IgniteVersionParser {
    public static VersionInfo parse(JSONObject json) {
        boolean supportedFeature = true;
        String igniteVersion = "";
        try {
            if (json.has("data")) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    igniteVersion = data.optString("igniteVersion","");
                    if (data.has("features")) {
                        JSONArray features = data.optJSONArray("features");
                        if (features != null) {
                            // the feature is supported once any entry has type GET_PROPERTY
                            int i = features.length() - 1;
                            // Walks from the last entry to the first. For features
                            // [{type:"LOGIN"},{type:"get_property"}], the check at index 1 matches
                            // first and the method returns true.
                            while (i >= 0) {
                                JSONObject feature = features.optJSONObject(i);
                                if (!feature.has("type") ||
                                    !"GET_PROPERTY".equalsIgnoreCase(feature.optString("type",""))) {
                                    i--;
                                } else {
                                    return new VersionInfo(supportedFeature, igniteVersion);
                                }
                            }
                        }
                    }
                }

                // Reached when data, features or a matching entry is missing; the version read
                // above is still returned with the false flag.
                supportedFeature = false;
                return new VersionInfo(supportedFeature, igniteVersion);
            } else {
                supportedFeature = false;
            }

        } catch (Exception e) {
            IgniteLogger.error("IgniteVersionParser: exception on parse: %s", e.getMessage());
            supportedFeature = false;
        }
        return new VersionInfo(supportedFeature, igniteVersion);
    }
}
