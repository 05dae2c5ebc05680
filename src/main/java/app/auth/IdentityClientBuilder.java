/*
 * Builds one Play services API client: buildClient casts the untyped options to zbc and passes
 * them, with the context, looper, client settings and connection listeners, to a new zbf.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbf;

public final class IdentityClientBuilder extends Api.AbstractClientBuilder {
    public IdentityClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException if this builder is used with options of another type.
        zbc apiOptions = (zbc) options;
        return new zbf(context, looper, apiOptions, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
