package com.welsavel.ignite.authenticator.parsers;

import com.welsavel.ignite.authenticator.OneDtEntity;
import com.welsavel.ignite.authenticator.logger.IgniteLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneDtParser {
    /**
     * Returns the entity for a OneDT JSON object, or null when the text is not one.
     */
    public final OneDtEntity parse(String oneDt) {
        // Text that is not a JSON object, such as an array or an empty string, gives null.
        try {
            return new OneDtEntity(new JSONObject(oneDt));
        } catch (JSONException e) {
            IgniteLogger.error("OneDtParser: exception on parse: %s", e.getMessage());
            return null;
        }
    }
}
