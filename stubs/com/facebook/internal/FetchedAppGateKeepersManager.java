// Stand-in for the Facebook SDK's FetchedAppGateKeepersManager.
package com.facebook.internal;

public final class FetchedAppGateKeepersManager {
    public interface Callback {
        void onCompleted();
    }
}
