package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenrilix.finders.sweepers.advertising.AdManager;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.analytics.BillingListener;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameShadows.Ads.class, GameShadows.Iap.class, GameShadows.Platform.class})
public class AppActivityTest
{
	/** The launcher's activity builds billing and ads, starts both, reports pre-initialization once, and asks for consent. */
	@Test
	public void startWiresBillingAdsAndConsent()
	{
		GameShadows.reset();
		// Started from the launcher's intent, as a real start would be.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
		// Runs the start-up work posted to the main thread before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(activity, AppActivity.sActivity);
		GoogleBillingV3 billing = (GoogleBillingV3) AppActivity.sBillingInterface;
		assertTrue(billing.initializationListener instanceof BillingListener);
		// One listener serves both the initialization and the purchase callbacks.
		assertSame(billing.initializationListener, billing.purchaseListener);
		assertNotNull(BillingState.preferences);
		assertEquals(AdManager.REWARD_MEDIATION_ID, AdManager.rewardAdUnitId);
		assertNotNull(AdManager.interstitialAd);
		assertNotNull(AdManager.rewardAd);
		// The restore result comes before the pre-initialization report, and each comes once.
		assertEquals(Arrays.asList("restored true", "pre-initialized"), GameShadows.told);
		assertNotNull(activity.getFragmentManager().findFragmentByTag("gdprDialog"));
	}

	/** A second start in the same process (Back, then the launcher again) tells the engine again. */
	@Test
	public void secondStartReportsPreInitializationAgain()
	{
		GameShadows.reset();
		// Reset runs once, before the loop, so the second report must come from the second start
		// alone.
		for (int start = 0; start < 2; start++)
		{
			Robolectric.setupActivity(AppActivity.class);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, Collections.frequency(GameShadows.told, "pre-initialized"));
	}
}
