package com.zenrilix.finders.sweepers;

import analytics.EarnCurrencyTask;
import analytics.EventTask;
import analytics.IapEventTask;
import analytics.LevelEventTask;
import properties.StringPairTask;
import tasks.IndexedTask;
import tasks.StringIntTask;
import tasks.StringTask;
import timing.TimingTask;

import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;

public class AnalyticsManager
{
	/**
	 * Every call only queues a task under "app_analytics" for GdprManager; whether and when it
	 * runs depends on that queue.
	 */
	public static void sendEvent(final String category, final String action, final String label, final String value)
	{
		// The argument order differs from sendTimedEvent and stopTimedEvent, and the final int
		// picks the event kind: 2 here, 0 for a timed start and 1 for a timed stop.
		GdprManager.addTaskToQueue("app_analytics", new EventTask(value, category, action, label, 2));
	}

	public static void sendTimedEvent(final String category, final String action, final String label, final String value)
	{
		// This starts a timed event; stopTimedEvent must pass the same values to end it.
		GdprManager.addTaskToQueue("app_analytics", new EventTask(action, label, value, category, 0));
	}

	public static void stopTimedEvent(final String category, final String action, final String label, final String value)
	{
		GdprManager.addTaskToQueue("app_analytics", new EventTask(action, label, value, category, 1));
	}

	public static void sendTiming(final String category, final String action, final String variable, final long value)
	{
		GdprManager.addTaskToQueue("app_analytics", new TimingTask(category, action, variable, value));
	}

	public static void setUserProperty(final String key, final String value)
	{
		// The integer is passed through unchanged to StringPairTask.
		GdprManager.addTaskToQueue("app_analytics", new StringPairTask(27, key, value));
	}

	public static void sendScreenView(final String screenName)
	{
		GdprManager.addTaskToQueue("app_analytics", new StringTask(screenName, 1));
	}

	public static void sendIAPEvent(final String item, final String sku, final float value)
	{
		// Note that sku comes before item in the task's arguments.
		GdprManager.addTaskToQueue("app_analytics", new IapEventTask(sku, item, value));
	}

	public static void sendLevelUpEvent(final long level, final long previousLevel)
	{
		// The last argument chooses the level event: 0 level up, 1 restart, 2 failed, 3 start, 4
		// end.
		GdprManager.addTaskToQueue("app_analytics", new LevelEventTask(level, previousLevel, 0));
	}

	public static void sendLevelRestartEvent(final long level, final long previousLevel)
	{
		GdprManager.addTaskToQueue("app_analytics", new LevelEventTask(level, previousLevel, 1));
	}

	public static void sendLevelFailedEvent(final long level, final long previousLevel)
	{
		GdprManager.addTaskToQueue("app_analytics", new LevelEventTask(level, previousLevel, 2));
	}

	public static void sendLevelStartEvent(final long level, final long previousLevel)
	{
		GdprManager.addTaskToQueue("app_analytics", new LevelEventTask(level, previousLevel, 3));
	}

	public static void sendLevelEndEvent(final long level, final long previousLevel)
	{
		GdprManager.addTaskToQueue("app_analytics", new LevelEventTask(level, previousLevel, 4));
	}

	public static void sendFirstGameStartupEvent()
	{
		// The indices passed to IndexedTask are kept as written.
		GdprManager.addTaskToQueue("app_analytics", new IndexedTask(17));
	}

	public static void sendGameStartupEvent()
	{
		GdprManager.addTaskToQueue("app_analytics", new IndexedTask(18));
	}

	public static void sendTutorialBeganEvent()
	{
		GdprManager.addTaskToQueue("app_analytics", new IndexedTask(16));
	}

	public static void sendTutorialCompleteEvent()
	{
		GdprManager.addTaskToQueue("app_analytics", new IndexedTask(15));
	}

	public static void sendEarnCurrencyEvent(int amount)
	{
		GdprManager.addTaskToQueue("app_analytics", new EarnCurrencyTask(amount));
	}

	public static void sendSpentCurrencyEvent(int amount, String item)
	{
		// The item comes first and the amount second, with 6 as the kind.
		GdprManager.addTaskToQueue("app_analytics", new StringIntTask(item, amount, 6));
	}
}
