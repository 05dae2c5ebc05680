// Stand-in for the Facebook SDK's UserDataStore (minified: a initialized, b initStore, c and d the user data, g set from a bundle, h write); no user data is kept here.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDataStore {
    public static final Map<String, String> c = new HashMap<>();
    public static final Map<String, String> d = new HashMap<>();
    private static final AtomicBoolean initialized = new AtomicBoolean();

    public static AtomicBoolean a() {
        return initialized;
    }

    public static void b() {
        initialized.set(true);
    }

    public static void g(Bundle bundle) {
    }

    public static void h(String key, String json) {
    }
}
