/*
 * Gives the game static entry points for reporting analytics. Each method wraps its arguments in a
 * task object and hands it to GdprManager.addTaskToQueue under the "app_analytics" name, so no
 * method here sends anything itself. Several task constructors also take an integer that differs
 * per method. For example, the five level methods pass 0 to 4 to LevelEventTask for level up,
 * restart, failed, start and end.
 */
package com.zenrilix.finders.sweepers;

import ads.analytics.AdsTask;
import app.analytics.EarnCurrencyEventTask;
import app.analytics.LevelEventTask;
import app.analytics.PurchaseEventTask;
import app.analytics.StringEventTask;
import app.callbacks.IntTaskRunnable;
import app.callbacks.MainTaskRunnable;
import app.callbacks.ScreenViewTask;
import properties.StringPairTask;

import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;

public class AnalyticsManager
{
	public static void sendEvent(final String category, final String action, final String label, final String value)
	{
		// StringEventTask gets its arguments in a different order here (value, category, action,
		// label with code 2) than in the two timed-event methods below (action, label, value,
		// category with codes 0 and 1).
		GdprManager.addTaskToQueue("app_analytics", new StringEventTask(value, category, action, label, 2));
	}

	public static void sendTimedEvent(final String category, final String action, final String label, final String value)
	{
		GdprManager.addTaskToQueue("app_analytics", new StringEventTask(action, label, value, category, 0));
	}

	public static void stopTimedEvent(final String category, final String action, final String label, final String value)
	{
		// Uses the same argument order as sendTimedEvent and differs only in code 1.
		GdprManager.addTaskToQueue("app_analytics", new StringEventTask(action, label, value, category, 1));
	}

	public static void sendTiming(final String category, final String action, final String variable, final long value)
	{
		// Timing is the only report routed through AdsTask, and it carries its value as a long.
		GdprManager.addTaskToQueue("app_analytics", new AdsTask(category, action, variable, value));
	}

	public static void setUserProperty(final String key, final String value)
	{
		// The code 27 is passed unchanged to StringPairTask along with the key and value.
		GdprManager.addTaskToQueue("app_analytics", new StringPairTask(27, key, value));
	}

	public static void sendScreenView(final String screenName)
	{
		GdprManager.addTaskToQueue("app_analytics", new ScreenViewTask(screenName, 1));
	}

	public static void sendIAPEvent(final String item, final String sku, final float value)
	{
		// The constructor takes sku before item, the reverse of this method's parameter order.
		GdprManager.addTaskToQueue("app_analytics", new PurchaseEventTask(sku, item, value));
	}

	public static void sendLevelUpEvent(final long level, final long previousLevel)
	{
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
		// MainTaskRunnable takes only a code: 17 for the first startup, 18 for every startup, and
		// 16 and 15 for tutorial begin and complete.
		GdprManager.addTaskToQueue("app_analytics", new MainTaskRunnable(17));
	}

	public static void sendGameStartupEvent()
	{
		GdprManager.addTaskToQueue("app_analytics", new MainTaskRunnable(18));
	}

	public static void sendTutorialBeganEvent()
	{
		GdprManager.addTaskToQueue("app_analytics", new MainTaskRunnable(16));
	}

	public static void sendTutorialCompleteEvent()
	{
		GdprManager.addTaskToQueue("app_analytics", new MainTaskRunnable(15));
	}

	public static void sendEarnCurrencyEvent(int amount)
	{
		GdprManager.addTaskToQueue("app_analytics", new EarnCurrencyEventTask(amount));
	}

	public static void sendSpentCurrencyEvent(int amount, String item)
	{
		// Spending uses IntTaskRunnable with the item first and code 6, while earning has its own
		// EarnCurrencyEventTask that takes only the amount.
		GdprManager.addTaskToQueue("app_analytics", new IntTaskRunnable(item, amount, 6));
	}
}
