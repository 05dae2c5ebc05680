package com.welsavel.ignite.authenticator.utils.events;

import com.welsavel.ignite.authenticator.events.ErrorCode;

import java.util.HashMap;
import java.util.Map;

public final class EventUtils {
    /**
     * The event parameters for a failure: its error code, exception class and message.
     */
    public static Map<String, Object> fromException(Exception e, ErrorCode code) {
        Map<String, Object> params = new HashMap<>();
        // e.g. FAILED_STORE_ENCRYPTED_DATA gives 3.
        params.put("error_code", code.getCode());
        params.put("exception", e.getClass().getName());
        // A null message is stored as the text "null".
        params.put("message", String.valueOf(e.getMessage()));
        return params;
    }
}
