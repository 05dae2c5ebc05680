package com.welsavel.ignite.authenticator;

/**
 * Holds the OneDT that the current session published.
 */
public final class IgniteManager {

    /**
     * Null until a session publishes one.
     */
    public OneDtEntity oneDtEntity;
}
