/*
 * Adapts the Google Play services connection-failure callback by forwarding the ConnectionResult
 * unchanged to the static t6.a.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.t6;

final public class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {

    public void onConnectionFailed(ConnectionResult connectionResult) {

        t6.a(connectionResult);
    }
}
