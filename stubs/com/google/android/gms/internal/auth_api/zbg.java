// Stand-in for the Identity API's internal client zbg.
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.auth.api.identity.zbh;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public class zbg implements Api.Client {
	public zbg(Context context, Looper looper, zbh options, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
	}
}
