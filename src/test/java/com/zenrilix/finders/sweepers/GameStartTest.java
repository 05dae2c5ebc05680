package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenrilix.finders.sweepers.advertising.AdManager;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.google_v3.GoogleBillingV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.analytics.BillingListener;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameShadows.Ads.class, GameShadows.Iap.class, GameShadows.Platform.class})
public class GameStartTest
{
	@Before
	public void setUp()
	{
		GameShadows.reset();
	}

	/** G1: the start builds billing and ads, starts both, reports pre-initialization once, and asks for consent. */
	@Test
	public void startWiresBillingAdsAndConsent()
	{
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		shadowOf(Looper.getMainLooper()).idle();

		GoogleBillingV3 billing = (GoogleBillingV3) AppActivity.sBillingInterface;
		assertTrue(billing.initializationListener instanceof BillingListener);
		assertSame(billing.initializationListener, billing.purchaseListener);
		assertNotNull(BillingState.preferences);
		assertEquals(AdManager.REWARD_MEDIATION_ID, AdManager.rewardAdUnitId);
		assertNotNull(AdManager.interstitialAd);
		assertNotNull(AdManager.rewardAd);
		assertEquals(Arrays.asList("restored true", "pre-initialized"), GameShadows.told);
		assertNotNull(activity.getFragmentManager().findFragmentByTag("gdprDialog"));
	}
}
