/*
 * Builds one Play services API client by casting the untyped options to zbu and passing them, with
 * the context, looper, settings and connection listeners, to a new zbaq.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbu;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbaq;

public final class CredentialsClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // A mismatched options type fails here with ClassCastException before any client is
        // created.
        zbu apiOptions = (zbu) options;
        return new zbaq(context, looper, apiOptions, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
