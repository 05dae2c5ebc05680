package com.zenrilix.finders.sweepers;

import android.app.Application;

import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;

public class FindersSweepersApplication extends Application
{
	/** The consent store is ready in every process, whichever of its screens is opened first. */
	@Override
	public void onCreate()
	{
		super.onCreate();
		// Runs before any activity's onCreate, so GdprManager's preferences are set before
		// hasNotSeenDialog is read.
		GdprManager.initialize(this);
	}

	/**
	 * The store this build is for, from {@link BuildConfig#AppStoreVersion}.
	 */
	public Constants.Version getAppStoreVersion()
	{
		// valueOf throws IllegalArgumentException if the build field names no constant.
		return Constants.Version.valueOf(BuildConfig.AppStoreVersion);
	}
}
