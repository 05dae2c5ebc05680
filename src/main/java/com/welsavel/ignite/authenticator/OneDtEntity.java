package com.welsavel.ignite.authenticator;

import org.json.JSONObject;

/**
 * A parsed OneDT: the raw token and its JSON fields.
 */
public final class OneDtEntity {

    public final String raw;
    public final JSONObject data;

    public OneDtEntity(String raw, JSONObject data) {
        this.raw = raw;
        this.data = data;
    }
}
