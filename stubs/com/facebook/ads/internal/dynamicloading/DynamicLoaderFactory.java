// Stand-in for Facebook Audience Network's DynamicLoaderFactory (the ad SDK's code is not loaded here).
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    public interface DynamicLoader {
        MediaViewApi createMediaViewApi();
    }

    public static DynamicLoader makeLoader(Context context) {
        return () -> (params, view) -> { };
    }
}
