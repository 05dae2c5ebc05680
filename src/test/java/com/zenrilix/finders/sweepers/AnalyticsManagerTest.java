package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest
{
	private GdprDialog dialog;

	@Before
	public void start()
	{
		// Reset before the activity starts, so the consent dialog opens again in every test.
		GameShadows.reset();
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		ConsentTest.settle();
		dialog = ConsentTest.consentDialog(activity);
	}

	/**
	 * The analytics card takes the given answer, the advertising card is always accepted, then
	 * Done applies both.
	 */
	private void answer(boolean analytics)
	{
		ConsentTest.answer(dialog, analytics, true);
		ConsentTest.done(dialog);
	}

	private static List<String> logs(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** The Firebase events logged so far, as "name params". */
	private static List<String> events()
	{
		// Turns "Logging event: name=level_up, params=Bundle[...]" into "level_up Bundle[...]".
		return logs("FA").stream().filter(msg -> msg.startsWith("Logging event: "))
				.map(msg -> msg.substring("Logging event: name=".length()).replace(", params=", " ")).collect(Collectors.toList());
	}

	/** An event waits for the consent answer, then reaches Firebase, Adjust and GameAnalytics as its task builds it. */
	@Test
	public void eventWaitsForConsentThenReachesTheServices()
	{
		AnalyticsManager.sendLevelUpEvent(12, 3);
		// The event is held in the consent queue until the answer, so nothing is logged yet.
		assertTrue(events().isEmpty());
		answer(true);

		String levelUp = events().get(0);
		assertTrue(levelUp, levelUp.startsWith("level_up ") && levelUp.contains("level=12") && levelUp.contains("levelAttempt=3"));
		// The same level-up is named level_complete for Adjust and Complete:12 for GameAnalytics.
		assertEquals(Arrays.asList("Event tracked: level_complete"), logs("Adjust"));
		assertEquals(Arrays.asList("Add PROGRESSION event: Complete:12 fields: {levelAttempt=3}"), logs("GameAnalytics"));
	}

	/** After a decline, queued and later events are dropped. */
	@Test
	public void declinedAnalyticsSendNothing()
	{
		AnalyticsManager.sendGameStartupEvent();
		answer(false);
		AnalyticsManager.sendLevelStartEvent(1, 0);
		AnalyticsManager.sendEarnCurrencyEvent(5);
		assertTrue(events().isEmpty());
		assertTrue(logs("Adjust").isEmpty());
	}

	/** Each entry's kind number picks its own event, with the parameters in their places. */
	@Test
	public void eachEntryPicksItsEvent()
	{
		answer(true);
		AnalyticsManager.sendEvent("menu", "open", "shop", "5");
		AnalyticsManager.sendTimedEvent("load", "level", "", " ");
		AnalyticsManager.stopTimedEvent("load", "level", "7", "");
		AnalyticsManager.sendTiming("boot", "init", "engine", 250);
		AnalyticsManager.sendScreenView("Shop");
		AnalyticsManager.sendIAPEvent("gems_small", "order_1", 2.5f);
		AnalyticsManager.sendLevelRestartEvent(2, 1);
		AnalyticsManager.sendLevelFailedEvent(2, 1);
		AnalyticsManager.sendLevelStartEvent(2, 1);
		AnalyticsManager.sendLevelEndEvent(2, 1);
		AnalyticsManager.sendFirstGameStartupEvent();
		AnalyticsManager.sendGameStartupEvent();
		AnalyticsManager.sendTutorialBeganEvent();
		AnalyticsManager.sendTutorialCompleteEvent();
		AnalyticsManager.sendEarnCurrencyEvent(40);
		AnalyticsManager.sendSpentCurrencyEvent(15, "hint");
		AnalyticsManager.setUserProperty("tier", "gold");

		List<String> events = events();
		// Sixteen events for seventeen calls: setUserProperty logs a user property, not an event.
		assertEquals(Arrays.asList("menu", "load", "load", "boot", "screen_view", "purchase", "level_restart", "level_fail",
				"level_start", "level_end", "first_game_startup", "game_startup", "tutorial_begin", "tutorial_complete",
				"earn_virtual_currency", "spend_virtual_currency"),
				events.stream().map(event -> event.substring(0, event.indexOf(' '))).collect(Collectors.toList()));
		assertParams(events.get(0), "action=open", "label=shop", "value=5");
		// The empty label and the " " value are both left out, so only action remains.
		assertEquals("load Bundle[{action=level}]", events.get(1));
		assertParams(events.get(2), "action=level", "label=7");
		assertParams(events.get(3), "action=init", "label=engine", "value=250");
		assertParams(events.get(4), "screen_name=Shop", "screen_class=AppActivity");
		assertParams(events.get(5), "currency=USD", "transaction_id=order_1", "value=2.5", "items=Bundle[{item_id=gems_small}]");
		assertParams(events.get(15), "value=15", "item_name=hint", "virtual_currency_name=emeralds");
		assertTrue(logs("FA").contains("Setting user property: tier=gold"));
		// Of all these calls, only the purchase and three level events reach Adjust.
		assertEquals(Arrays.asList("Event tracked: inapp_purchase revenue: 2.5 USD orderId: order_1", "Event tracked: level_restart",
				"Event tracked: level_fail", "Event tracked: level_start"), logs("Adjust"));
		// The 2.5 USD purchase reaches GameAnalytics as 250, i.e. 2.5 × 100. Only the fail and
		// start events are sent there as progression.
		assertEquals(Arrays.asList("Add BUSINESS event: USD 250 gems_small:gems_small cart: ShopDialog",
				"Add PROGRESSION event: Fail:2 fields: {levelAttempt=1}", "Add PROGRESSION event: Start:2 fields: {levelAttempt=1}"),
				logs("GameAnalytics"));
	}

	private static void assertParams(String event, String... params)
	{
		// Checks substrings only, so the order of the bundle's entries does not matter.
		for (String param : params)
			assertTrue(event + " lacks " + param, event.contains(param));
	}
}
