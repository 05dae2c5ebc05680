// Stand-in for the Identity API's internal client zbaq.
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.auth.api.identity.zbu;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public class zbaq implements Api.Client {
	public zbaq(Context context, Looper looper, zbu options, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
	}
}
