package com.zenrilix.finders.sweepers;

/**
 * Automatic abstraction of build information.
 */
public final class BuildConfig
{
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zenrilix.finders.sweepers";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "1.0.3.1";
    public static final String AppStoreVersion = "GOOGLE";
}
