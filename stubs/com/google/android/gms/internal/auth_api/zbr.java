// Stand-in for the Identity API's internal callback zbr.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.common.api.Status;

public abstract class zbr {
	public abstract void zbb(Status status, com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult result);
}
