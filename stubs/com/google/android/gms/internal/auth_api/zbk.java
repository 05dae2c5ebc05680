// Stand-in for the Identity API's internal callback zbk.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.common.api.Status;

public abstract class zbk {
	public abstract void zbb(Status status, com.google.android.gms.auth.api.identity.BeginSignInResult result);
}
