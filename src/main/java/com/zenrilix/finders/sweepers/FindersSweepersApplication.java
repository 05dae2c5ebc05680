package com.zenrilix.finders.sweepers;

import android.app.Application;

public class FindersSweepersApplication extends Application
{
	/**
	 * The store this build is for, from {@link BuildConfig#AppStoreVersion}.
	 */
	public Constants.Version getAppStoreVersion()
	{
		return Constants.Version.valueOf(BuildConfig.AppStoreVersion);
	}
}
