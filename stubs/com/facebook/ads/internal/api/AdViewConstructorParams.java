// Stand-in for Facebook Audience Network's AdViewConstructorParams.
package com.facebook.ads.internal.api;

import android.content.Context;

public final class AdViewConstructorParams {
    public Context context;
}
