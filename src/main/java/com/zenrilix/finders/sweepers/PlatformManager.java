package com.zenrilix.finders.sweepers;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callbacks.MainTaskRunnable;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Platform services for the game: pre-initialization, network state, localized strings and the
 * in-app update.
 */
public class PlatformManager
{
	/** The steps that must finish before the game is told pre-initialization is done: ads and billing. */
	public static final int PRE_INIT_STEPS = 2;
	/**
	 * Reset by AppActivity.onCreate. With two steps, 0 to 1 waits and 1 to 2 notifies the game.
	 */
	public static int preInitStepsFinished;

	public static final int UPDATE_REQUEST_CODE = 1002;
	public static AppUpdateManager appUpdateManager;

	public static void preInitializeManagerFinish()
	{
		// Equality, not >=, so a call beyond the second does not notify again.
		if (++preInitStepsFinished == PRE_INIT_STEPS)
			onPreInitializeFinished();
	}

	public static boolean isNetworkAvailable()
	{
		ConnectivityManager manager = (ConnectivityManager) AppActivity.sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Null when there is no active network; counted as unavailable.
		return info != null && info.isConnected();
	}

	public static String getStringFromManager(String key)
	{
		Context context = AppActivity.sActivity;
		// An unknown key gives identifier 0, and getString then throws
		// Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
	}

	/** The game's update check: a downloaded update asks for the complete-update dialog, an available one is downloaded. */
	public static void checkForUpdate()
	{
		AppActivity.sActivity.runOnUiThread(new MainTaskRunnable(27));
	}

	/** The game's review request: the review flow is requested and launched. */
	public static void requestReview()
	{
		AppActivity.sActivity.runOnUiThread(new MainTaskRunnable(28));
	}

	/** Called on the GL thread once an update has been downloaded; the dialog is shown on the UI thread. */
	public static void showDialogForCompleteUpdate()
	{
		final AppActivity activity = AppActivity.sActivity;
		activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
				.setMessage(R.string.update_downloaded)
				.setPositiveButton(R.string.update_restart, (dialog, which) -> appUpdateManager.completeUpdate())
				.setNegativeButton(android.R.string.cancel, null)
				.show());
	}

	private static native void onPreInitializeFinished();
}
