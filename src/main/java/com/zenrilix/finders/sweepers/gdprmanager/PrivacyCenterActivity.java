package com.zenrilix.finders.sweepers.gdprmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.zenrilix.finders.sweepers.R;

import java.util.HashMap;

import app.callbacks.ClickHandler;
import privacy.NoOpDialogClickListener;
import privacy.PrivacyLinkClickListener;
import privacy.UserIdLoader;

/**
 * Shows the advertising id and lets the player change consent, read the privacy policy or close.
 */
public class PrivacyCenterActivity extends Activity
{
	public static final String USER_ID_KEY = "userId";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_center);
		ConstraintLayout root = findViewById(R.id.root);
		// The advertising id lookup blocks, so it runs off the UI thread.
		new Thread(new UserIdLoader(this, new StringBuilder(), this, root, 0)).start();
		// A snapshot taken when the screen opens; later changes do not update it.
		HashMap<String, Boolean> purposes = new HashMap<>();
		// These must equal the purposes the consent cards store under, or the lookup reads false.
		for (String purpose : new String[]{getString(R.string.purpose_analytics), getString(R.string.purpose_advertising)})
			purposes.put(purpose, GdprManager.hasGivenConsentFor(purpose));
		findViewById(R.id.changeConsent).setOnClickListener(new ClickHandler(2, this, purposes));
		findViewById(R.id.privacyPolicy).setOnClickListener(new PrivacyLinkClickListener(this, 0));
		findViewById(R.id.close).setOnClickListener(new PrivacyLinkClickListener(this, 1));
		findViewById(R.id.userId).setOnClickListener(v -> new AlertDialog.Builder(this)
				.setMessage(R.string.privacy_user_id_info)
				.setPositiveButton(android.R.string.ok, new NoOpDialogClickListener())
				.show());
	}

	/**
	 * Passes the player's advertising consent on to the ad SDK.
	 */
	public static void setAdConsent(boolean consent, Context context)
	{
		// Sets the consent value in AppLovin's privacy settings.
		AppLovinPrivacySettings.setHasUserConsent(consent, context);
	}
}
