package tasks;

import com.zenrilix.finders.sweepers.R;
import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;
import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;

import java.util.HashMap;

/**
 * The done task of the consent dialog opened from the privacy centre (kind 29): applies the new
 * advertising choice, as ConsentUpdateTask does at the start.
 */
public final class ConsentDoneTask implements Runnable
{
	public final PrivacyCenterActivity activity;

	/**
	 * kind and purposes are not kept; the choice is read back from GdprManager when the task runs.
	 */
	public ConsentDoneTask(int kind, PrivacyCenterActivity activity, HashMap purposes)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Only the advertising purpose is applied, whatever other purposes changed in the dialog.
		PrivacyCenterActivity.setAdConsent(GdprManager.hasGivenConsentFor(activity.getString(R.string.purpose_advertising)), activity);
	}
}
