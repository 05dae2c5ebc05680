package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Looper;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.zenrilix.finders.sweepers.gdprmanager.GdprDialog;
import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest
{
	private final List<String> ran = new ArrayList<>();

	@Before
	public void setUp()
	{
		GameShadows.reset();
		// Set false first, so a true later can only come from the dialog's answer.
		AppLovinPrivacySettings.setHasUserConsent(false, null);
	}

	static void settle()
	{
		// Advances the main looper by one second, running posted and delayed work due by then. The
		// other tests call this after each action.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static GdprDialog consentDialog(android.app.Activity activity)
	{
		return (GdprDialog) activity.getFragmentManager().findFragmentByTag("gdprDialog");
	}

	/**
	 * Card i gets accept[i]. Settling after each click lets the next card open before it is
	 * clicked.
	 */
	static void answer(GdprDialog dialog, boolean... accept)
	{
		for (int i = 0; i < accept.length; i++)
		{
			(accept[i] ? dialog.items[i].acceptButton : dialog.items[i].declineButton).performClick();
			settle();
		}
	}

	static void done(GdprDialog dialog)
	{
		dialog.getDialog().findViewById(R.id.done).performClick();
		settle();
	}

	/** The first start asks; the answers are kept, the accepted purpose's tasks run, ads get the choice; the next start asks no more. */
	@Test
	public void firstStartAsksAndTheAnswersAreKept()
	{
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		settle();
		GdprDialog dialog = consentDialog(activity);
		assertEquals(2, dialog.itemCount);
		// Tasks queued while the dialog is open wait for its answer.
		GdprManager.addTaskToQueue("app_analytics", () -> ran.add("analytics"));
		GdprManager.addTaskToQueue("personalized_advertising", () -> ran.add("advertising"));

		answer(dialog, false, true);
		// Answers alone run nothing. Queued tasks run only on Done.
		assertTrue(ran.isEmpty());
		done(dialog);

		assertEquals(Collections.singletonList("advertising"), ran);
		assertFalse(GdprManager.hasGivenConsentFor("app_analytics"));
		assertTrue(GdprManager.hasGivenConsentFor("personalized_advertising"));
		assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));

		AppActivity next = Robolectric.setupActivity(AppActivity.class);
		settle();
		assertNull(consentDialog(next));
	}

	/** An answer locks its card and opens the next; Done waits for every card; a locked card can be answered again. */
	@Test
	public void answeringLocksTheCardAndDoneWaitsForAll()
	{
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		settle();
		GdprDialog dialog = consentDialog(activity);
		android.view.View doneButton = dialog.getDialog().findViewById(R.id.done);
		assertTrue(dialog.items[1].expanded);

		answer(dialog, true);
		assertTrue(dialog.items[0].locked);
		assertFalse(dialog.items[1].locked);
		assertFalse(dialog.items[1].expanded);
		assertFalse(doneButton.isEnabled());

		// Answers card 0 again, though it is already locked, then card 1.
		answer(dialog, true, true);
		assertTrue(doneButton.isEnabled());
		// Changing a locked card's answer updates the stored consent for that purpose only.
		dialog.items[0].declineButton.performClick();
		settle();
		assertFalse(GdprManager.hasGivenConsentFor("app_analytics"));
		assertTrue(GdprManager.hasGivenConsentFor("personalized_advertising"));
	}

	/** Turning the screen keeps the activity; a recreation for another reason leaves one working dialog. */
	@Test
	public void recreationLeavesOneWorkingDialog()
	{
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		settle();
		AppActivity activity = controller.get();
		Configuration turned = new Configuration(activity.getApplicationContext().getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Width above height, so the new configuration is really landscape. Getting the same
		// activity back means it was not recreated.
		turned.screenWidthDp = turned.screenHeightDp + 1;
		assertSame(activity, controller.configurationChange(turned).get());

		controller.recreate();
		settle();
		// Queued after the recreation, and answered through the dialog found on the new activity.
		GdprManager.addTaskToQueue("app_analytics", () -> ran.add("analytics"));
		GdprDialog dialog = consentDialog(controller.get());
		answer(dialog, true, true);
		done(dialog);
		assertEquals(Collections.singletonList("analytics"), ran);
		// No dialog may still be showing, including the one opened before the recreation.
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}
}
