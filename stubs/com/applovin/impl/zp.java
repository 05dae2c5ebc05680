// Stand-in for the AppLovin SDK's internal class zp (minified name).
package com.applovin.impl;

import android.content.Context;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.k_2;
import java.lang.ref.WeakReference;

public class zp {
    public static void c() {
    }

    public static void i(WeakReference reference, b ad, k_2 sdk, Context context, boolean flag) {
    }
}
