package com.zenrilix.finders.sweepers;

import static com.zenrilix.finders.sweepers.ConsentTest.answer;
import static com.zenrilix.finders.sweepers.ConsentTest.consentDialog;
import static com.zenrilix.finders.sweepers.ConsentTest.done;
import static com.zenrilix.finders.sweepers.ConsentTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;
import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyCenterTest
{
	@Before
	public void setUp()
	{
		// Clears the shared shadow state so consent from an earlier test does not carry over.
		GameShadows.reset();
	}

	/** The id is shown; changing consent reopens the dialog and applies the new choice; the link opens; close finishes. */
	@Test
	public void showsTheIdAndChangesConsent() throws InterruptedException
	{
		AppActivity game = Robolectric.setupActivity(AppActivity.class);
		settle();
		GdprDialog first = consentDialog(game);
		answer(first, true, false);
		done(first);
		assertFalse(AppLovinPrivacySettings.hasUserConsent(game));

		PrivacyCenterActivity centre = Robolectric.setupActivity(PrivacyCenterActivity.class);
		TextView userId = centre.findViewById(R.id.userId);
		// The id is filled in asynchronously. This polls up to 500 × 10 ms = 5 s and settles
		// pending work each round.
		for (int i = 0; i < 500 && userId.getText().length() == 0; i++)
		{
			Thread.sleep(10);
			settle();
		}
		assertEquals(36, userId.getText().length());

		centre.findViewById(R.id.changeConsent).performClick();
		settle();
		GdprDialog again = consentDialog(centre);
		// The reopened dialog shows two items.
		assertEquals(2, again.itemCount);
		answer(again, true, true);
		done(again);
		assertTrue(AppLovinPrivacySettings.hasUserConsent(centre));

		centre.findViewById(R.id.privacyPolicy).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(centre).getNextStartedActivity().getAction());
		centre.findViewById(R.id.close).performClick();
		assertTrue(centre.isFinishing());
	}

	/** Opened in a new process, before the game, the centre reads and stores the answers in this process's preferences. */
	@Test
	public void opensBeforeTheGame()
	{
		// No game activity is started first, so the centre must work alone.
		PrivacyCenterActivity centre = Robolectric.setupActivity(PrivacyCenterActivity.class);
		centre.findViewById(R.id.changeConsent).performClick();
		settle();
		GdprDialog dialog = consentDialog(centre);
		answer(dialog, true, true);
		done(dialog);
		// The answers are read back from the "gdpr" preferences file of this process.
		SharedPreferences stored = centre.getSharedPreferences("gdpr", Context.MODE_PRIVATE);
		assertTrue(stored.getBoolean("consent_app_analytics", false));
	}
}
