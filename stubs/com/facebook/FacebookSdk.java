// Stand-in for the Facebook SDK's FacebookSdk.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    /**
     * Always null in this stub; the Facebook SDK throws when not initialized.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
