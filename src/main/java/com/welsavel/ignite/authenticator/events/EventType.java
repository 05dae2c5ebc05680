package com.welsavel.ignite.authenticator.events;

public enum EventType {
    /**
     * The kinds an EventTracker entry can have.
     */
    RAW_ONE_DT_ERROR,
    ENCRYPTION_EXCEPTION
}
