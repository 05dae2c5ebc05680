package com.welsavel.ignite.authenticator;

import org.json.JSONObject;

/**
 * A parsed OneDT: its JSON fields.
 */
public final class OneDtEntity {

    /**
     * The whole object as parsed, with no fields checked.
     */
    public final JSONObject data;

    public OneDtEntity(JSONObject data) {
        this.data = data;
    }
}
