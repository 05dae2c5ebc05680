package com.zenrilix.finders.sweepers;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.zenrilix.finders.sweepers.advertising.AdManager;
import com.zenrilix.finders.sweepers.billing.BillingFactory;
import com.zenrilix.finders.sweepers.billing.BillingInterface;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;
import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.analytics.AdSdkInitListener;
import app.analytics.BillingListener;

public class AppActivity extends Cocos2dxActivity
{
	public static AppActivity sActivity;
	public static BillingInterface sBillingInterface;

	private boolean paused;
	private AdManager adManager;

	@Override
	protected void attachBaseContext(Context base)
	{
		// This activity's resources are read from the context LocaleManager returns.
		super.attachBaseContext(LocaleManager.setLocale(base));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before anything below, since IapManager and PlatformManager reach the activity only
		// through this field.
		sActivity = this;
		// Reset so a recreated activity counts its pre-initialization steps from zero; the game is
		// told once the count reaches PlatformManager.PRE_INIT_STEPS.
		PlatformManager.preInitStepsFinished = 0;

		// On first start the consent tasks wait for the dialog. Otherwise the stored answers are
		// applied at once.
		if (GdprManager.hasNotSeenDialog())
			showConsentDialog();
		else
			new ConsentUpdateTask(this).run();

		BillingState.initialize(this);
		sBillingInterface = BillingFactory.makeBillingInterface(this);
		BillingListener billingListener = new BillingListener(this);
		// Listeners are set before initialize, which can already report initialization or
		// purchases through them.
		sBillingInterface.setOnInitializationCompleteListener(billingListener);
		sBillingInterface.setOnPurchaseFeatureListener(billingListener);
		sBillingInterface.initialize(this);

		// The ad unit ids are set by the constructor, before the SDK's start loads the first ads.
		adManager = new AdManager();
		AppLovinSdk.getInstance(this).initializeSdk(new AdSdkInitListener());
	}

	/** The consent dialog of the first start; its answer is applied once Done is clicked. */
	private void showConsentDialog()
	{
		// A dialog restored by a recreation has lost its cards and Done task; the new one replaces it.
		DialogFragment restored = (DialogFragment) getFragmentManager().findFragmentByTag("gdprDialog");
		if (restored != null)
			restored.dismiss();
		GdprDialog dialog = new GdprDialog();
		dialog.addCard(getResources().getStringArray(R.array.consent_card_analytics));
		dialog.addCard(getResources().getStringArray(R.array.consent_card_advertising));
		dialog.setPrivacyPolicyUrl("https://www.developer.example/privacy");
		// The tag must match the lookup above, or a restored dialog would stay next to the new
		// one.
		dialog.setOnDoneTask(new ConsentUpdateTask(this)).show(getFragmentManager(), "gdprDialog");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		paused = false;
		sBillingInterface.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		paused = true;
		sBillingInterface.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Ends the billing connection; a later initialize builds a new client.
		sBillingInterface.onDestroy();
		adManager.destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Billing sees every result first; the activity handles only those it declines.
		if (!sBillingInterface.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty grantResults, as after an interrupted request, counts as denied.
		if (requestCode == NotificationManager.NOTIFICATION_REQUEST_CODE)
			NotificationManager.onNotificationConfirmed(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
	}

	public boolean isPaused()
	{
		return paused;
	}
}
