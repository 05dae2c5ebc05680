/*
 * Handles notification broadcasts. After a boot it reschedules every stored notification. For any
 * other broadcast it shows the notification carried in the intent extras, unless the activity
 * exists and is not paused.
 */
package com.zenrilix.finders.sweepers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrilix.finders.sweepers.data.Notification;

import java.util.Date;
import java.util.List;

public class ExceptioNullIntentReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
		{
			// scheduled alarms are not preserved across a reboot, so
			// we need to reschedule all stored notifications here
			List<Notification> alarms = NotificationManager.getAllNotifications(context);
			for (Notification notification : alarms)
			{
				Date now = new Date();
				Date date = new Date(notification.reminderDate);

				// if the date has passed
				if (now.after(date))
				{
					// ten minutes from now
					date = new Date(now.getTime() + 600000);
				}
				// A reminder due an hour before boot is rescheduled ten minutes after boot, while
				// future reminders keep their stored time; id, interval, message, action, sound
				// and recurring flag pass through unchanged.
				NotificationManager.schedule(context, notification.notificationId, date, notification.interval, notification.message, notification.action, notification.sound, notification.recurring);
			}
		}
		else
		{
			// No notification is shown while the game activity is running unpaused.
			if (AppActivity.sActivity == null || AppActivity.sActivity.isPaused())
			{
				int notificationId = intent.getIntExtra(NotificationManager.NOTIFICATION_ID_KEY, 0);
				String message = intent.getStringExtra(NotificationManager.NOTIFICATION_MESSAGE_KEY);
				String sound = intent.getStringExtra(NotificationManager.NOTIFICATION_SOUND_KEY);

				NotificationManager.showNotification(context, notificationId, message, sound, false);
			}
		}
	}
}
