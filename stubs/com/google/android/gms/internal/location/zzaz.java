// Stand-in for Play services location's internal client zzaz.
package com.google.android.gms.internal.location;

public class zzaz {
    public void zzI(boolean enabled) {
    }
}
