package com.zenrilix.finders.sweepers.gdprmanager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the player's consent per purpose and holds the tasks of each purpose until the consent
 * dialog has been answered; a task runs only for a purpose the player accepted.
 */
public final class GdprManager
{
	private static final String HAS_NOT_SEEN_DIALOG = "has_not_seen_dialog";
	private static final String CONSENT = "consent_";

	/**
	 * Null until initialize; every other method needs it.
	 */
	private static SharedPreferences preferences;
	private static final List<String> queuedPurposes = new ArrayList<>();
	private static final List<Runnable> queuedTasks = new ArrayList<>();

	public static void initialize(Context context)
	{
		preferences = context.getSharedPreferences("gdpr", Context.MODE_PRIVATE);
	}

	public static boolean hasNotSeenDialog()
	{
		// Missing means the dialog has never been answered.
		return preferences.getBoolean(HAS_NOT_SEEN_DIALOG, true);
	}

	public static void setHasNotSeenDialog(boolean hasNotSeen)
	{
		preferences.edit().putBoolean(HAS_NOT_SEEN_DIALOG, hasNotSeen).apply();
	}

	public static boolean hasGivenConsentFor(String purpose)
	{
		// No consent unless a true answer was stored.
		return preferences.getBoolean(CONSENT + purpose, false);
	}

	public static void setConsentFor(String purpose, boolean given)
	{
		// apply writes in the background, but later reads already see the value.
		preferences.edit().putBoolean(CONSENT + purpose, given).apply();
	}

	/**
	 * Until the dialog is answered the task waits in the queue; after that it runs at once if the
	 * player accepted its purpose, and is dropped otherwise.
	 */
	public static synchronized void addTaskToQueue(String purpose, Runnable task)
	{
		// Shares the class lock with runQueuedTasks, so no task is added while the queue runs.
		if (hasNotSeenDialog())
		{
			queuedPurposes.add(purpose);
			queuedTasks.add(task);
		}
		else if (hasGivenConsentFor(purpose))
		{
			// Runs on the caller's thread while the class lock is held.
			task.run();
		}
	}

	public static synchronized void runQueuedTasks()
	{
		for (int i = 0; i < queuedTasks.size(); i++)
		{
			// The two lists share indices; tasks run in the order they were added.
			if (hasGivenConsentFor(queuedPurposes.get(i)))
				queuedTasks.get(i).run();
		}
		// A task added while the flag is still set waits for another call, so the flag is cleared
		// first.
		queuedPurposes.clear();
		queuedTasks.clear();
	}
}
