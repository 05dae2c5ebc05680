// Stand-in for the Facebook SDK's AnalyticsUserIDStore (minified: a its lock, b the user id).
package com.facebook.appevents;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class a_2 {
    public static final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
    public static String b;
}
