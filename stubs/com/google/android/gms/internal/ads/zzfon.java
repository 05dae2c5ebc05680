// Stand-in for Google Mobile Ads' internal class zzfon (the HDMI audio plug state).
package com.google.android.gms.internal.ads;

public class zzfon {
    public static int a;
}
