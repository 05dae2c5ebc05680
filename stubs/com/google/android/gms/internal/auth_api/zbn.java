// Stand-in for the Identity API's internal callback zbn.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.common.api.Status;

public abstract class zbn {
	public abstract void zbb(Status status, android.app.PendingIntent result);
}
