// Stand-in for Play services' zacs (minified): told of a connection result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface zacs {
    void zae(ConnectionResult result);
}
