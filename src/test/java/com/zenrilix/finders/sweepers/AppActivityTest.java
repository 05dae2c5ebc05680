package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	/** The start: the manifest's launcher activity, created, started and resumed. */
	@Test
	public void startsFromTheLauncherAndFollowsTheLifecycle()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
		AppActivity activity = controller.get();
		assertSame(activity, AppActivity.sActivity);
		assertFalse(activity.isPaused());
		controller.pause();
		assertTrue(activity.isPaused());
		controller.resume();
		assertFalse(activity.isPaused());
	}
}
