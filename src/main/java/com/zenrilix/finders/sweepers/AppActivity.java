package com.zenrilix.finders.sweepers;

import android.content.Context;
import android.os.Bundle;

import com.zenrilix.finders.sweepers.billing.BillingInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
	public static AppActivity sActivity;
	public static BillingInterface sBillingInterface;

	private boolean paused;

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(LocaleManager.setLocale(base));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sActivity = this;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		paused = false;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		paused = true;
	}

	public boolean isPaused()
	{
		return paused;
	}
}
