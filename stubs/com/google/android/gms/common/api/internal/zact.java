// Stand-in for Play services' zact (minified: i its callback).
package com.google.android.gms.common.api.internal;

public final class zact {
    public zacs i;
}
