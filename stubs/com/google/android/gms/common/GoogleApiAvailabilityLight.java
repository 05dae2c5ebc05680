// Stand-in for Play services' GoogleApiAvailabilityLight (no availability notifications here).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    public void cancelAvailabilityErrorNotifications(Context context) {
    }
}
