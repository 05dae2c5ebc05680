package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * GameSide replaces the native callback, so each test can read the answer the Java side reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationManagerTest.GameSide.class)
public class NotificationManagerTest
{
	/** The game's native side: records the permission answer it is given. */
	@Implements(NotificationManager.class)
	public static class GameSide
	{
		static Boolean confirmed;

		@Implementation
		public static void onNotificationConfirmed(boolean granted)
		{
			confirmed = granted;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<AppActivity> controller;

	@Before
	public void start()
	{
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	private ShadowAlarmManager alarms(Context context)
	{
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	private List<Notification> posted()
	{
		return shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private void deliverNextAlarm()
	{
		// getNextScheduledAlarm takes the alarm off the shadow's list, so each call delivers a
		// different alarm. The idle lets the receiver run before the caller asserts.
		Intent alarm = shadowOf(alarms(AppActivity.sActivity).getNextScheduledAlarm().operation).getSavedIntent();
		app.sendBroadcast(alarm);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The game schedules a notification; the alarm posts it while the game is paused, and its entry goes. */
	@Test
	public void scheduledNotificationIsPostedWhileTheGameIsPaused()
	{
		long before = System.currentTimeMillis();
		NotificationManager.scheduleLocalNotification(7, 3600000, "Your daily reward is ready", "open", "chime.ogg");
		// peek leaves the alarm in place for deliverNextAlarm below.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms(AppActivity.sActivity).peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The trigger is the scheduling time plus 3600000 ms (one hour). The 10 s upper slack
		// covers time spent between taking before and the call.
		assertTrue(alarm.getTriggerAtMs() >= before + 3600000 && alarm.getTriggerAtMs() < before + 3610000);
		assertEquals(7, NotificationManager.getAllNotifications(app).get(0).notificationId);

		// Pausing puts the game in the background. Without it the alarm posts nothing, as the next
		// test shows.
		controller.pause();
		deliverNextAlarm();
		assertEquals(1, posted().size());
		Notification notification = posted().get(0);
		assertEquals("Finders Sweepers", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your daily reward is ready", notification.extras.getString(Notification.EXTRA_TEXT));
		assertTrue(NotificationManager.getAllNotifications(app).isEmpty());
	}

	/** While the game is in the foreground the alarm posts nothing. */
	@Test
	public void alarmPostsNothingInTheForeground()
	{
		NotificationManager.scheduleLocalNotification(3, 60000, "Hello", "open", "chime");
		deliverNextAlarm();
		assertTrue(posted().isEmpty());
	}

	/** After boot the stored ones are set again: a future one at its time, a past-due one ten minutes on. */
	@Test
	public void bootSetsStoredAlarmsAgain()
	{
		long now = System.currentTimeMillis();
		// The entry is one minute overdue, so it is expected back at now + 600000 ms (ten
		// minutes).
		NotificationManager.addNotification(app, 1, now - 60000, 0, "late", "", "", false);
		NotificationManager.addNotification(app, 2, now + 7200000, 0, "later", "", "", false);

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms(app).getScheduledAlarms();
		assertEquals(2, scheduled.size());
		// The shadow's list order is not asserted, so the two times are sorted here.
		long first = Math.min(scheduled.get(0).getTriggerAtMs(), scheduled.get(1).getTriggerAtMs());
		long second = Math.max(scheduled.get(0).getTriggerAtMs(), scheduled.get(1).getTriggerAtMs());
		// 600000 ms is ten minutes from boot, with 10 s of slack. The future entry keeps its exact
		// time.
		assertTrue(first >= now + 600000 && first < now + 610000);
		assertEquals(now + 7200000, second);
	}

	/** A stored entry missing a field ends the read; the entries read before it are kept. */
	@Test
	public void storedEntryMissingAFieldEndsTheRead()
	{
		NotificationManager.addNotification(app, 1, 1000, 0, "kept", "", "", false);
		String saved = PreferenceManager.getDefaultSharedPreferences(app).getString("all_notifications_key", "{}");
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("all_notifications_key", saved.replace("}}", "},\"2\":{\"notification_id_key\":2}}")).commit();
		List<com.zenrilix.finders.sweepers.data.Notification> all = NotificationManager.getAllNotifications(app);
		assertEquals(1, all.size());
		assertEquals("kept", all.get(0).message);
	}

	/** The permission is asked once; the answer reaches the game. */
	@Test
	public void permissionIsAskedOnceAndTheAnswerReachesTheGame()
	{
		AppActivity activity = controller.get();
		NotificationManager.registerNotifications();
		assertEquals(NotificationManager.NOTIFICATION_REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
		activity.onRequestPermissionsResult(NotificationManager.NOTIFICATION_REQUEST_CODE,
				new String[] { Manifest.permission.POST_NOTIFICATIONS }, new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(Boolean.TRUE, GameSide.confirmed);

		// The new activity must not ask again, so the "already asked" state outlives the activity.
		AppActivity restarted = Robolectric.buildActivity(AppActivity.class).setup().get();
		NotificationManager.registerNotifications();
		assertNull(shadowOf(restarted).getLastRequestedPermission());
	}

	/** Before API 33 there is no permission to ask: the game is told it is granted. */
	@Test
	public void permissionIsGrantedBeforeApi33()
	{
		GameSide.confirmed = null;
		// S_V2 (32) is below 33. The finally block puts back 35 even if the call throws, so later
		// tests keep their API level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
		try
		{
			NotificationManager.registerNotifications();
		}
		finally
		{
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
		assertNull(shadowOf(controller.get()).getLastRequestedPermission());
		assertEquals(Boolean.TRUE, GameSide.confirmed);
	}

	/** dismissNotification cancels every posted one and keeps the entries; removeNotification drops only the entry. */
	@Test
	public void dismissCancelsPostedAndRemoveDropsTheEntry()
	{
		NotificationManager.showNotification(app, 4, "a", null, true);
		NotificationManager.showNotification(app, 5, "b", null, true);
		NotificationManager.scheduleLocalNotification(6, 60000, "c", "", "");
		NotificationManager.dismissNotification(app);
		assertTrue(posted().isEmpty());
		assertEquals(1, NotificationManager.getAllNotifications(app).size());

		NotificationManager.removeNotification(app, 6);
		assertTrue(NotificationManager.getAllNotifications(app).isEmpty());
		// Removing the entry leaves its alarm scheduled.
		assertEquals(1, alarms(AppActivity.sActivity).getScheduledAlarms().size());
	}
}
