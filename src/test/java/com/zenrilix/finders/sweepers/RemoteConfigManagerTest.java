package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteConfigManagerTest.GameSide.class)
public class RemoteConfigManagerTest
{
	/** The game's native side: records what the fetch reports. */
	@Implements(RemoteConfigManager.class)
	public static class GameSide
	{
		/**
		 * Boxed so that null means setConfigFetched was not called.
		 */
		static Boolean fetched;

		@Implementation
		public static void setConfigFetched(boolean result)
		{
			fetched = result;
		}
	}

	/** The typed getters answer from the config; a fetch that can't reach the server reports "not fetched". */
	@Test
	public void gettersAnswerFromTheConfigAndFetchReportsNotFetched()
	{
		Robolectric.buildActivity(AppActivity.class).setup();
		Map<String, Object> defaults = new HashMap<>();
		// The string "true" must read as boolean true.
		defaults.put("is_iap_verification_enforced", "true");
		defaults.put("ad_ratio", 0.25);
		// 3000000000 exceeds the int range. The int getter gives the narrowing cast, 3000000000 −
		// 2^32 = −1294967296.
		defaults.put("max_level", 3000000000L);
		defaults.put("greeting", "hello");
		FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);

		assertTrue(RemoteConfigManager.isIapVerificationEnforced());
		assertEquals(0.25, RemoteConfigManager.getDoubleFromFirebaseRemoteConfig("ad_ratio"), 0);
		assertEquals(3000000000L, RemoteConfigManager.getLongFromFirebaseRemoteConfig("max_level"));
		assertEquals((int) 3000000000L, RemoteConfigManager.getIntFromFirebaseRemoteConfig("max_level"));
		assertEquals("hello", RemoteConfigManager.getStringFromFirebaseRemoteConfig("greeting"));

		// Reset so the assertion below proves this fetch made the report.
		GameSide.fetched = null;
		// No server is reachable in the test, so the fetch must report false.
		RemoteConfigManager.fetchRemoteConfigValues();
		assertEquals(Boolean.FALSE, GameSide.fetched);
	}
}
