package com.welsavel.ignite.authenticator.events;

import android.util.Pair;

import com.welsavel.ignite.authenticator.logger.IgniteLogger;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records each tracked event with its parameters, in order.
 */
public final class EventTracker {
    /**
     * Never cleared, so it grows with each event. Each add copies the list; readers can iterate
     * while events are added.
     */
    public static final List<Pair<EventType, Map<String, Object>>> events = new CopyOnWriteArrayList<>();

    public static void track(EventType type, String key, int code) {
        // A one-entry map that cannot be changed.
        track(type, Collections.<String, Object>singletonMap(key, code));
    }

    public static void track(EventType type, Map<String, Object> params) {
        events.add(new Pair<>(type, params));
        IgniteLogger.debug("track %s %s", type, params);
    }
}
