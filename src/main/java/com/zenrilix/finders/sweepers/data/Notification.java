package com.zenrilix.finders.sweepers.data;

/**
 * One stored local notification: its id, when it fires, the repeat interval, the texts and sound.
 */
public class Notification
{
	public final int notificationId;
	/**
	 * Holds the constructor's time argument.
	 */
	public final long reminderDate;
	public final long interval;
	public final String message;
	public final String action;
	public final String sound;
	/**
	 * All fields are final; a changed notification needs a new instance.
	 */
	public final boolean recurring;

	public Notification(int notificationId, long time, long interval, String message, String action, String sound, boolean isRecurring)
	{
		this.notificationId = notificationId;
		this.reminderDate = time;
		this.interval = interval;
		this.message = message;
		this.action = action;
		this.sound = sound;
		this.recurring = isRecurring;
	}
}
