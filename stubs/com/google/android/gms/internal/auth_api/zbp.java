// Stand-in for the Identity API's internal callback zbp.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.common.api.Status;

public abstract class zbp {
	public abstract void zbb(Status status, android.app.PendingIntent result);
}
