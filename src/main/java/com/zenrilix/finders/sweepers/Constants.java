/*
 * Holds shared app constants: a debug switch, the Log tag, the category strings for analytics
 * events, a null-checked error logger and an enum of store platforms.
 */
package com.zenrilix.finders.sweepers;

import android.util.Log;

public class Constants
{
	public static final boolean DEBUG_MODE = false;
	public static final String LOG_TAG = "FindersSweepers";

	public static final String ANALYTICS_CATEGORY_APP = "Application";
	public static final String ANALYTICS_CATEGORY_IAP = "IAP";
	public static final String ANALYTICS_CATEGORY_ERROR = "Errors";
	public static final String ANALYTICS_CATEGORY_DIALOG = "Dialogs";
	public static final String ANALYTICS_CATEGORY_SCENE = "Scenes";
	public static final String ANALYTICS_CATEGORY_UI = "UI";
	public static final String ANALYTICS_CATEGORY_GAME = "Game";

	public static void logError(String error)
	{
		// A null message is dropped silently instead of being passed to Log.e.
		if (error != null)
		{
			Log.e(LOG_TAG, error);
		}
	}

	public enum Version
	{
		APPLE,
		GOOGLE,
		AMAZON,
		SLIDEME
	}
}
