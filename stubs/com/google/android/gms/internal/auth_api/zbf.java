// Stand-in for the Identity API's internal client zbf.
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.auth.api.identity.zbc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public class zbf implements Api.Client {
	public zbf(Context context, Looper looper, zbc options, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
	}
}
