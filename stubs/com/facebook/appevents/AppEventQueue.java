// Stand-in for the Facebook SDK's AppEventQueue (no events are queued or sent here).
package com.facebook.appevents;

public final class AppEventQueue {
    public static void flushAndWait(FlushReason reason) {
    }
}
