package com.brisato.lib.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;


public final class ControllerUtil {
	/** An explicit intent for the activity that answers the action, or null when none does. */
	public static Intent createActionIntent(Context context, String action) {
		Intent intent = new Intent(action);
		ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
		if (info == null || info.activityInfo == null) {
			return null;
		}
		// The component makes the intent explicit, so starting it skips any chooser.
		intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		return intent;
	}

	/** Whether the controller app is already installed under one of its packages. */
	public static boolean hasPreviousVersion(Context context) {
		// Either package name is enough; the two are checked in turn.
		return LocaleUtil.isPackageInstalled(context, "com.brisato") || LocaleUtil.isPackageInstalled(context, "com.brisato.play");
	}
}
