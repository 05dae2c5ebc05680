package com.zenrilix.finders.sweepers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest
{
	private AppActivity activity;

	@Before
	public void start()
	{
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Static state. It is cleared so a fake from the previous test is not reused; the review
		// test runs with it null.
		PlatformManager.appUpdateManager = null;
	}

	private FakeAppUpdateManager checkForUpdate(FakeAppUpdateManager manager)
	{
		PlatformManager.appUpdateManager = manager;
		PlatformManager.checkForUpdate();
		// Idling runs the fake's task listeners before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return manager;
	}

	/** An available update is downloaded with the install listener; once downloaded, the dialog completes it. */
	@Test
	public void availableUpdateIsDownloadedThenCompletedFromTheDialog()
	{
		FakeAppUpdateManager manager = new FakeAppUpdateManager(activity);
		// The available update has version code 2.
		manager.setUpdateAvailable(2);
		checkForUpdate(manager);
		assertTrue(manager.isConfirmationDialogVisible());
		// The complete-update dialog appears only after the download finishes.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		manager.downloadCompletes();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(manager.isInstallSplashScreenVisible());
	}

	/** An update already downloaded at the check goes straight to the complete-update dialog. */
	@Test
	public void downloadedUpdateAsksForTheDialogAtOnce()
	{
		FakeAppUpdateManager manager = new FakeAppUpdateManager(activity);
		manager.setUpdateAvailable(2);
		// The download finishes before the check, so the check sees an update that is already
		// downloaded.
		manager.downloadCompletes();
		checkForUpdate(manager);
		assertFalse(manager.isConfirmationDialogVisible());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** The review entry requests the flow and launches it on the activity. */
	@Test
	public void reviewIsRequestedAndLaunched()
	{
		PlatformManager.requestReview();
		shadowOf(Looper.getMainLooper()).idle();
		// This depends on the exact tag and message text of the log line.
		assertTrue(ShadowLog.getLogsForTag("ReviewManager").stream()
				.anyMatch(log -> log.msg.equals("Review flow launched on AppActivity")));
	}
}
