// Stand-in for Google Mobile Ads' internal class zzl.
package com.google.android.gms.ads.internal.util.client;

public class zzl {
    public static void zzi() {
    }
}
