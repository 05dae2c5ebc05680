// Stand-in for the Identity API's internal callback zbh.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.common.api.Status;

public abstract class zbh {
	public abstract void zbb(Status status, com.google.android.gms.auth.api.identity.AuthorizationResult result);
}
