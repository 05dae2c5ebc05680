// Stand-in for the Facebook SDK's FetchedAppSettingsManager.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public interface FetchedAppSettingsCallback {
        void onError();
    }
}
