/*
 * Builds the API client object for one Play services API: buildClient casts the untyped options to
 * zbh and passes them, with the context, looper, client settings and connection listeners, to a
 * new zbg.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbh;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbg;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
    public AuthClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException if this builder is used with options of another type.
        zbh apiOptions = (zbh) options;
        return new zbg(context, looper, apiOptions, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
