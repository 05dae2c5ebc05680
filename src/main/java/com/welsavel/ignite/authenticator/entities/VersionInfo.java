package com.welsavel.ignite.authenticator.entities;

public final class VersionInfo {
    /**
     * Whether the feature is supported, plus the Ignite version string.
     */
    public final boolean supportedFeature;
    public final String igniteVersion;

    public VersionInfo(boolean supportedFeature, String igniteVersion) {
        this.supportedFeature = supportedFeature;
        this.igniteVersion = igniteVersion;
    }
}
