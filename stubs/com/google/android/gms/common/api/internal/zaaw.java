// Stand-in for Play services' zaaw (minified: d the availability, c the context).
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class zaaw {
    public GoogleApiAvailabilityLight d;
    public Context c;
}
